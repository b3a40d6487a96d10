/*
 * Defines the text pieces of a native ad, each drawn through NativeAdText. A fixed sponsored label
 * comes from string resources. The sponsor and title texts differ only in weight and size: titles
 * use W700, and everything else uses W400.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.moloco.sdk.R

/**
 * This is internal, so other code in the module can reuse this grey. The sponsor and title texts
 * below all share it.
 */
internal val sponsorTextColor = Color(0xFF505050)
private val boldFontWeight = FontWeight.W700
private val regularFontWeight = FontWeight.W400

@Composable
internal fun SponsorLabel(modifier: Modifier = Modifier) {
    // The label uses its own lighter grey at 8 sp and always passes a null onClick. The other
    // texts forward the caller's handler.
    NativeAdText(
        modifier = modifier,
        text = stringResource(id = R.string.moloco_sponsored),
        fontWeight = regularFontWeight,
        fontSize = 8.sp,
        color = Color(0xFF969696),
        onClick = null
    )
}

@Composable
internal fun SponsorTextMedium(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null) {
    // Medium is smaller than Small here: 10 sp, versus 12 sp in SponsorTextSmall.
    NativeAdText(modifier = modifier, text = text, color = sponsorTextColor, fontWeight = regularFontWeight, fontSize = 10.sp, onClick = onClick)
}

@Composable
internal fun SponsorTextSmall(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null) {
    NativeAdText(modifier = modifier, text = text, color = sponsorTextColor, fontWeight = regularFontWeight, fontSize = 12.sp, onClick = onClick)
}

@Composable
internal fun TitleMedium(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null) {
    // Title sizes follow the same pattern as the sponsor texts, in bold: 12 sp for medium and 15
    // sp for small.
    NativeAdText(modifier = modifier, text = text, color = sponsorTextColor, fontWeight = boldFontWeight, fontSize = 12.sp, onClick = onClick)
}

@Composable
internal fun TitleSmall(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null) {
    NativeAdText(modifier = modifier, text = text, color = sponsorTextColor, fontWeight = boldFontWeight, fontSize = 15.sp, onClick = onClick)
}
