package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorLabel
import com.moloco.sdk.internal.publisher.nativead.ui.withOptionalClick

internal object NativeDimens {
    val horizontalPadding = 12.dp
}

/** Number of stars a rating is drawn with. */
internal const val MaxStars = 5

/**
 * The frame of a native ad template: a white card with the "Sponsored" label on top. A click on
 * the template's content goes to [mainContentClick], a click anywhere else on the card to
 * [secondaryClick]. [content] gets [hasBody] back.
 */
@Composable
internal fun NativeContainer(
    modifier: Modifier = Modifier,
    hasBody: Boolean,
    mainContentClick: (() -> Unit)?,
    secondaryClick: (() -> Unit)?,
    content: @Composable (hasBody: Boolean) -> Unit,
) {
    Column(modifier.fillMaxWidth().background(Color.White).withOptionalClick(secondaryClick)) {
        SponsorLabel(Modifier.padding(start = NativeDimens.horizontalPadding, top = 4.dp, bottom = 4.dp))
        Box(Modifier.withOptionalClick(mainContentClick)) {
            content(hasBody)
        }
    }
}
