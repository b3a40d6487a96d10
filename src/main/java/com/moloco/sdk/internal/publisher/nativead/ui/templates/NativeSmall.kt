/*
 * Renders a NativeAdData as a compact Compose layout: an icon on the left and, to its right, a
 * title above a row holding an optional body/rating column and a call-to-action button.
 * NativeContainer receives whether a body exists plus the ad-wide main and secondary click
 * callbacks. Its content lambda's hasBody flag sets the row's top padding. Each element passes its
 * own optional click callback to its small widget.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.CTASmall
import com.moloco.sdk.internal.publisher.nativead.ui.IconImageSmall
import com.moloco.sdk.internal.publisher.nativead.ui.RatingSmall
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorTextSmall
import com.moloco.sdk.internal.publisher.nativead.ui.TitleSmall

/**
 * Always the outer row's bottom padding, and its top padding only when hasBody is false; with a
 * body the top padding is 0 dp.
 */
private val spacingLarge = 18.dp
/**
 * Gap between the icon and the text column, and between the text column and the button.
 */
private val spacingSmall = 10.dp

/**
 * Small native ad template: an icon next to the title, the optional body text and rating,
 * and a call-to-action button.
 *
 * @param modifier (Optional) The modifier to be applied to the component.
 * @param data The `NativeAdData` object containing the data to be rendered in the component.
 */
@Composable
fun NativeSmall(
    modifier: Modifier = Modifier,
    data: NativeAdData,
) {
    // The ad-wide click callbacks go to the container, separate from the per-element callbacks
    // passed below.
    NativeContainer(
        modifier = modifier,
        hasBody = data.body != null,
        mainContentClick = data.onMainClick,
        secondaryClick = data.onSecondaryClick,
    ) { hasBody ->
        Row(
            modifier = Modifier.padding(
                start = NativeDimens.horizontalPadding,
                top = if (hasBody) 0.dp else spacingLarge,
                end = NativeDimens.horizontalPadding,
                bottom = spacingLarge,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconImageSmall(
                imageUri = data.icon.uri,
                onClick = data.icon.onClick,
            )
            Column(
                modifier = Modifier.padding(start = spacingSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleSmall(
                    text = data.title.text,
                    onClick = data.title.onClick,
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Weight 1 gives this column the width the row has left beside the button, so
                    // the button keeps its own width.
                    Column(
                        modifier = Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Body and rating are optional, and a missing one is simply not drawn. The
                        // null checks smart-cast these stable val properties.
                        if (data.body != null) {
                            SponsorTextSmall(
                                text = data.body.text,
                                onClick = data.body.onClick,
                            )
                        }
                        if (data.rating != null) {
                            // Stars is used as the filled count out of the fixed MaxStars total,
                            // not out of any value from the ad data.
                            RatingSmall(
                                filledCount = data.rating.stars,
                                totalCount = MaxStars,
                                onClick = data.rating.onClick,
                            )
                        }
                    }
                    // The button sits in the same row as the body/rating column, aligned to its
                    // top, after a small gap.
                    CTASmall(
                        modifier = Modifier.padding(start = spacingSmall),
                        text = data.cta.text,
                        onClick = data.cta.onClick,
                    )
                }
            }
        }
    }
}
