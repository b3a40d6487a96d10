package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A config listener that names its one call onConfigLoaded.
 */
public interface ConfigListener extends Listener {
    void onConfigLoaded();

    @Override
    default void onUpdate() {
        onConfigLoaded();
    }
}
