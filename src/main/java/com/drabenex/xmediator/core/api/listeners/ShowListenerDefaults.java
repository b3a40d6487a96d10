/*
 * Holds the default click and impression handlers. Each ignores its arguments and returns without
 * any effect.
 */
package com.drabenex.xmediator.core.api.listeners;

import com.drabenex.xmediator.core.api.entities.ImpressionData;

public abstract class ShowListenerDefaults {
    public static void defaultOnClicked(ShowListener showListener) {
    }

    public static void defaultOnImpression(ShowListener showListener, ImpressionData impressionData) {
    }
}
