package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The coroutine contexts the SDK's views and services run in; mainContext: the main thread, where views are touched. */
class ConsentDataSource {
    val mainContext: Lazy<CoroutineContext> = lazy { Dispatchers.Main }
    /** The same main-thread context under the name the banner uses. */
    val user: Lazy<CoroutineContext> get() = mainContext
    /** Where the consent flow runs: off the main thread, as it waits for the CMP's answers. */
    val consentContext: Lazy<CoroutineContext> = lazy { Dispatchers.IO }
    /** Where the privacy form is shown. */
    val privacyFormContext: Lazy<CoroutineContext> = lazy { Dispatchers.Main }
}
