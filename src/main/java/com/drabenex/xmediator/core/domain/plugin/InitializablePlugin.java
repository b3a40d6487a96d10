package com.drabenex.xmediator.core.domain.plugin;

import android.content.Context;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface for plugins that need explicit initialization before use.
 *
 * <p>Implementations should implement this interface when they need to perform
 * setup operations before the SDK can utilize their functionality.</p>
 */
public interface InitializablePlugin {
    /**
     * Performs the plugin's initialization.
     */
    @Nullable
    public Object initializePlugin(@NotNull Context context, @NotNull PluginInitConfig config, @NotNull Continuation<? super Result<kotlin.Unit>> $completion);
}
