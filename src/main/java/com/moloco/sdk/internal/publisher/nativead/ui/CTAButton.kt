/*
 * Defines the call-to-action buttons for the native ad templates. CTAMedium and CTASmall only
 * choose size, shape and text size, then delegate to the private CTA. CTA draws a Material Button
 * with a primary() background and white content, holding a single-line NativeAdText label. The
 * private constants at the bottom hold the shared style values.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.moloco.sdk.internal.primary

/**
 * Spans the full available width at a fixed 33dp height, with square corners and 12sp text.
 */
@Composable
fun CTAMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) = CTA(
    modifier = modifier.fillMaxWidth().height(33.dp),
    shape = RectangleShape,
    textSize = MediumTextSize,
    text = text,
    onClick = onClick
)

/**
 * Fixed at 94 by 30dp with 3dp rounded corners and 10sp text, so a long label is limited to one
 * line in that width.
 */
@Composable
fun CTASmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) = CTA(
    modifier = modifier.size(94.dp, 30.dp),
    shape = CornerShape,
    textSize = SmallTextSize,
    text = text,
    onClick = onClick
)

@Composable
private fun CTA(
    modifier: Modifier = Modifier,
    shape: Shape,
    textSize: TextUnit,
    text: String,
    onClick: () -> Unit
) {
    // Uses the text-button colour defaults but overrides the background, so the button appears
    // filled.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = primary(),
            contentColor = Color.White,
        ),
        contentPadding = ContentPadding
    ) {
        // The label gets a null onClick because the enclosing Button already handles the tap.
        NativeAdText(
            text = text,
            maxLines = 1,
            fontSize = textSize,
            fontWeight = FontWeight.W600,
            onClick = null
        )
    }
}

private val CornerShape = RoundedCornerShape(3.dp)

private val SmallTextSize = 10.sp

/**
 * Private alias typed as Shape for Compose's RectangleShape, referenced by CTAMedium.
 */
private val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape

private val MediumTextSize = 12.sp

/**
 * Padding is horizontal only, leaving the vertical space to the fixed button heights.
 */
private val ContentPadding = PaddingValues(horizontal = 10.dp)
