/*
 * Declares how a measurement partner plugin exposes attribution data: a getter that may return
 * null, and a callback that receives the data once it arrives.
 */
package com.drabenex.xmediator.core.domain.plugin;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface for Mobile Measurement Partner plugins to notify the SDK when attribution data is available.
 */
public interface MMPService {
    @Nullable
    public Map<String, Object> getAttributionData();

    public void setOnAttributionDataReceived(@NotNull Function1<? super Map<String, ? extends Object>, Unit> callback);
}
