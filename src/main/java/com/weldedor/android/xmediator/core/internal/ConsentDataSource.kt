package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The coroutine contexts the SDK's views and services run in; a: the main thread, where views are touched. */
class ConsentDataSource {
    val a: Lazy<CoroutineContext> = lazy { Dispatchers.Main }
}
