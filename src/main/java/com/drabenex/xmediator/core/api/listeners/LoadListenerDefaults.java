/*
 * Holds the default prebidding handler, which ignores both arguments and returns without effect.
 */
package com.drabenex.xmediator.core.api.listeners;

import com.drabenex.xmediator.core.api.entities.PrebiddingResults;

public abstract class LoadListenerDefaults {
    public static void defaultOnPrebiddingFinished(LoadListener loadListener, PrebiddingResults prebiddingResults) {
    }
}
