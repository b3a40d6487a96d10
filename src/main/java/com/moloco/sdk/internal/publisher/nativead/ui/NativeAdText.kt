/*
 * Renders every native ad text with one shared style: the bundled regular font, no letter spacing,
 * and one line by default that ends in an ellipsis on overflow. Callers choose color, weight and
 * size, and pass a click only when the text should react to taps.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.moloco.sdk.R

/**
 * The family holds a single regular face; heavier weights such as the titles' W700 have no face of
 * their own here.
 */
private val interFontFamily = FontFamily(
    Font(R.font.inter_regular)
)

@Composable
internal fun NativeAdText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: (() -> Unit)?,
) = Text(
    modifier = modifier.withOptionalClick(onClick),
    text = text,
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontFamily = interFontFamily,
    letterSpacing = 0.sp,
    overflow = TextOverflow.Ellipsis,
    maxLines = maxLines,
)
