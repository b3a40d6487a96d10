package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.Privacy
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorLabel
import com.moloco.sdk.internal.publisher.nativead.ui.withOptionalClick

internal object NativeDimens {
    val horizontalPadding = 12.dp
}

/** Number of stars a rating is drawn with. */
internal const val MaxStars = 5

/**
 * The frame of a native ad template: a white card with the "Sponsored" label on top and, when
 * [secondaryClick] is given, the privacy icon that it serves. The card's clicks go to
 * [mainContentClick]. [content] gets [hasBody] back.
 */
@Composable
internal fun NativeContainer(
    modifier: Modifier = Modifier,
    hasBody: Boolean,
    mainContentClick: (() -> Unit)?,
    secondaryClick: (() -> Unit)?,
    content: @Composable (hasBody: Boolean) -> Unit,
) {
    Column(modifier.fillMaxWidth().background(Color.White).withOptionalClick(mainContentClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = NativeDimens.horizontalPadding, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SponsorLabel()
            secondaryClick?.let { Privacy(onClick = it) }
        }
        content(hasBody)
    }
}
