/*
 * Receives the display lifecycle of an ad: shown, impression, click, dismissal and show failure.
 */
package com.drabenex.xmediator.core.api.listeners;

import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.ShowError;

import org.jetbrains.annotations.NotNull;

public interface ShowListener {
    void onClicked();

    void onDismissed();

    void onFailedToShow(@NotNull ShowError showError);

    void onImpression(@NotNull ImpressionData impressionData);

    void onShowed();
    /**
     * Static forwarders for the click and impression callbacks. Both reach ShowListenerDefaults bodies
     * that do nothing, so a listener can delegate the events it does not handle.
     */
    public final class DefaultImpls {
        @Deprecated
        public static void onClicked(@NotNull ShowListener showListener) {
            ShowListenerDefaults.defaultOnClicked(showListener);
        }
        @Deprecated
        public static void onImpression(@NotNull ShowListener showListener, @NotNull ImpressionData impressionData) {
            ShowListenerDefaults.defaultOnImpression(showListener, impressionData);
        }
    }
}
