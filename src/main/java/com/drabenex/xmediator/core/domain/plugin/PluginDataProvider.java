/*
 * Lets a plugin publish a map of values under its own key: the SDK reads the map through the
 * getters and can register a no-argument callback to hear when the values change.
 */
package com.drabenex.xmediator.core.domain.plugin;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface that allows plugins to provide additional data to the SDK.
 * <p>
 * SDK's use {@link #getPluginData()} to retrieve the current set of plugin-provided values.
 */
public interface PluginDataProvider {
    /**
     * Returns the key used to identify this plugin.
     *
     * @return A string identifier for this plugin
     */
    @NotNull
    public String getPluginKey();

    /**
     * Returns all data values provided by this plugin.
     *
     * @return A map of key-value pairs representing the plugin's current data
     */
    @NotNull
    public Map<String, Object> getPluginData();

    /**
     * The callback parameter is nullable, so passing null is within the contract.
     */
    public void setOnPluginDataChanged(@Nullable Function0<Unit> callback);
}
