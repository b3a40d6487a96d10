package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Makes the element clickable only when a click handler is given.
 */
fun Modifier.withOptionalClick(onClick: (() -> Unit)?): Modifier {
    // With no handler the modifier is returned unchanged, so the element gets no click ripple or
    // click semantics.
    return if (onClick != null) {
        this.clickable(onClick = onClick)
    } else {
        this
    }
}
