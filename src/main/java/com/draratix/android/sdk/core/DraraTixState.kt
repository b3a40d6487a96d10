/*
 * SDK lifecycle states, from not initialized through initializing to initialized.
 */
package com.draratix.android.sdk.core

import androidx.annotation.Keep

@Keep
enum class DraraTixState {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZED,
}
