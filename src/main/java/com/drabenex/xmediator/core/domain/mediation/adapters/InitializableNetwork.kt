package com.drabenex.xmediator.core.domain.mediation.adapters

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import java.lang.ref.WeakReference

/** A network that must be initialized, with its server parameters, before its adapters load. */
interface InitializableNetwork {
    suspend fun initialize(
        parameters: Map<String, Any?>,
        context: Context,
        owner: WeakReference<Activity>,
    ): Either<AdapterLoadError, Unit>

    suspend fun isInitialized(parameters: Map<String, Any?>, context: Context): Either<AdapterLoadError, Boolean>
}
