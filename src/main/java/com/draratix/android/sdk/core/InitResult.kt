package com.draratix.android.sdk.core

import androidx.annotation.Keep

/** The outcome of initialize: whether it succeeded, and why not when it did not. */
@Keep
data class InitResult(val isSuccess: Boolean, val reason: String?)
