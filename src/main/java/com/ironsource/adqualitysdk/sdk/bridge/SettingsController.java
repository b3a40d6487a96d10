package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings the app hands the SDK (its user id): kept, and told to the listeners when they are set.
 */
public final class SettingsController {
    private static SettingsController instance;

    private final List<SettingsListener> listeners = new CopyOnWriteArrayList<>();
    private String value;

    public interface SettingsListener {
        void onSettingsReady();
    }

    public static synchronized SettingsController getInstance() {
        if (instance == null) {
            instance = new SettingsController();
        }
        return instance;
    }

    public final void addListener(SettingsListener listener) {
        listeners.add(listener);
    }

    public final void setValue(String value) {
        this.value = value;
        for (SettingsListener listener : listeners) {
            listener.onSettingsReady();
        }
    }

    public final String getValue() {
        return value;
    }
}
