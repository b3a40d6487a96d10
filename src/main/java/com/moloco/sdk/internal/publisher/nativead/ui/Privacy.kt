/*
 * Draws the privacy icon as a fixed 20 dp square in the drawable's own colors, clickable through
 * the given callback.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R

/**
 * requiredSize keeps 20 dp even when the parent's constraints are tighter or looser.
 */
@Composable
internal fun Privacy(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = Icon(
    modifier = modifier.requiredSize(20.dp).withOptionalClick(onClick),
    painter = painterResource(R.drawable.moloco_privacy),
    contentDescription = "privacy",
    tint = Color.Unspecified,
)
