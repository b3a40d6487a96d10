/*
 * Creates a RefreshTimer for one ad unit and placement, running in the given coroutine context and
 * given the supplied state flow.
 */
package com.drabenex.xmediator.core.api;

import com.weldedor.android.xmediator.core.internal.AdDisplayState;
import com.weldedor.android.xmediator.core.internal.RefreshTimer;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface RefreshTimerFactory {
    @NotNull
    RefreshTimer create(@NotNull CoroutineContext coroutineContext, @NotNull String unitId, @NotNull String placement, @NotNull StateFlow<AdDisplayState> stateFlow);
}
