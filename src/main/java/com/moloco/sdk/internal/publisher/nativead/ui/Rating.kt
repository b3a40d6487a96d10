/*
 * Draws a star rating as a row of star icons, tinting the filled ones with the active color and
 * the rest with the inactive one. The medium and small variants only set the row height to 12 or
 * 15 dp and pass everything else through.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R

private val activeStarColor =
    Color(0XFFFFC700)
private val inactiveStarColor =
    Color(0XFFD9D9D9)

/**
 * filledCount is not clamped: with 7 of 5, all five stars fill, and with 0 or less, none do. A
 * totalCount of 0 or less draws nothing at all.
 */
@Composable
private fun Rating(
    modifier: Modifier = Modifier,
    filledCount: Int,
    totalCount: Int,
    onClick: (() -> Unit)?,
) = Row(
    modifier = modifier.withOptionalClick(onClick),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // One star per slot, the first filledCount ones highlighted, spaced by 1dp.
    repeat(totalCount) { index ->
        Star(filled = index < filledCount)
        // Skips the spacer after the last star, so 5 stars get 4 gaps of 1 dp.
        if (index != totalCount - 1) {
            Spacer(Modifier.width(1.dp))
        }
    }
}

/**
 * The caller's modifier comes first in the chain, so a height it sets wins over this 12 dp.
 */
@Composable
internal fun RatingMedium(
    modifier: Modifier = Modifier,
    filledCount: Int,
    totalCount: Int,
    onClick: (() -> Unit)?,
) = Rating(modifier.height(12.dp), filledCount, totalCount, onClick)

@Composable
internal fun RatingSmall(
    modifier: Modifier = Modifier,
    filledCount: Int,
    totalCount: Int,
    onClick: (() -> Unit)?,
) = Rating(modifier.height(15.dp), filledCount, totalCount, onClick)

/**
 * Every star uses the same drawable; only the tint tells filled from empty.
 */
@Composable
private fun Star(modifier: Modifier = Modifier, filled: Boolean) = Icon(
    modifier = modifier,
    painter = painterResource(R.drawable.moloco_star),
    contentDescription = "rating star",
    tint = if (filled) activeStarColor else inactiveStarColor,
)
