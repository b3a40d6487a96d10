/*
 * Lays out the medium native ad from a MediumTemplateState. A header row holds the icon, a text
 * column, the sponsored label and an optional privacy icon; below it come a 1.91:1 image and the
 * call-to-action button. Each asset passes its own click callback, while the outer column carries
 * onClickAction. Body, rating and privacy are drawn only when non-null, so the layout shrinks
 * instead of leaving empty space.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.moloco.sdk.internal.publisher.nativead.ui.CTAMedium
import com.moloco.sdk.internal.publisher.nativead.ui.IconImageMedium
import com.moloco.sdk.internal.publisher.nativead.ui.Privacy
import com.moloco.sdk.internal.publisher.nativead.ui.RatingMedium
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorLabel
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorTextMedium
import com.moloco.sdk.internal.publisher.nativead.ui.TitleMedium
import com.moloco.sdk.internal.publisher.nativead.ui.withOptionalClick

/**
 * What the medium template shows: body and rating may be missing; [privacyLink] is null when
 * the ad shows no privacy icon; [onClickAction] takes clicks outside the assets.
 */
internal class MediumTemplateState(
    val iconUrl: NativeAdData.IconElement,
    val title: NativeAdData.TextElement,
    val bodyText: NativeAdData.TextElement?,
    val imageUrl: NativeAdData.IconElement,
    val rating: NativeAdData.RatingElement?,
    val ctaText: NativeAdData.CtaElement,
    val privacyLink: (() -> Unit)?,
    val onClickAction: () -> Unit,
)

/**
 * Medium native ad template: the icon beside the title, body and rating, the main image below
 * them and a full-width call-to-action button at the bottom.
 */
@Composable
internal fun MediumTemplate(modifier: Modifier = Modifier, state: MediumTemplateState) {
    /**
     * The card is white and full width whatever the caller's modifier asks, because those are
     * added after it in the chain.
     */
    Column(modifier.fillMaxWidth().background(Color.White).withOptionalClick(state.onClickAction)) {
        Row(
            modifier = Modifier.padding(horizontal = NativeDimens.horizontalPadding, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconImageMedium(imageUri = state.iconUrl.uri, onClick = state.iconUrl.onClick)
            // Weight 1 gives the text column all width the icon, label and privacy icon leave, so
            // a long title ellipsizes instead of pushing the label off the row.
            Column(Modifier.weight(1f).padding(start = 8.dp)) {
                TitleMedium(text = state.title.text, onClick = state.title.onClick)
                state.bodyText?.let { SponsorTextMedium(text = it.text, onClick = it.onClick) }
                // The rating is always out of MaxStars, so a stars value of 4 draws four filled
                // stars and one empty star.
                state.rating?.let { RatingMedium(filledCount = it.stars, totalCount = MaxStars, onClick = it.onClick) }
            }
            SponsorLabel()
            // The 4 dp gap exists only together with the icon, so the label ends the row without
            // extra space when privacy is off.
            state.privacyLink?.let { Privacy(modifier = Modifier.padding(start = 4.dp), onClick = it) }
        }
        // The image is 1 unit high per 1.91 wide: on a 382 dp card it is 200 dp tall. Crop fills
        // that box and trims whatever overflows.
        AsyncImage(
            model = state.imageUrl.uri,
            contentDescription = "ad image",
            modifier = Modifier.fillMaxWidth().aspectRatio(1.91f).withOptionalClick(state.imageUrl.onClick),
            contentScale = ContentScale.Crop,
        )
        CTAMedium(text = state.ctaText.text, onClick = state.ctaText.onClick)
    }
}
