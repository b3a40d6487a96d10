/*
 * Consent states a user can have: unknown, granted or denied.
 */
package com.draratix.android.sdk.consent

import androidx.annotation.Keep

@Keep
enum class ConsentStatus {
    UNKNOWN,
    GRANTED,
    DENIED,
}
