package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

/**
 * Told when the SDK's config is ready or changed. Its implementers name the one call onComplete, onReady or
 * onUpdate: ConfigManager calls onComplete, which falls through to the others.
 */
public interface Listener {
    default void onComplete() {
        onReady();
    }

    default void onReady() {
        try {
            onUpdate();
        } catch (UnsupportedEncodingException e) {
            AdQualityLogger.logErrorWithException(ConfigManager.class.getSimpleName(), e.toString(), e);
        }
    }

    default void onUpdate() throws UnsupportedEncodingException {
    }
}
