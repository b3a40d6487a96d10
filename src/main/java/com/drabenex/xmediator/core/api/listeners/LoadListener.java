/*
 * Receives the outcome of an ad load: success with a result, failure with an error and a possibly
 * null LoadResult, and the end of prebidding.
 */
package com.drabenex.xmediator.core.api.listeners;

import com.drabenex.xmediator.core.api.entities.LoadError;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.api.entities.PrebiddingResults;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoadListener {
    void onFailedToLoad(@NotNull LoadError loadError, @Nullable LoadResult loadResult);

    void onLoaded(@NotNull LoadResult loadResult);

    void onPrebiddingFinished(@NotNull PrebiddingResults prebiddingResults);
    /**
     * Static forwarder for the prebidding callback. It reaches LoadListenerDefaults, whose default
     * body does nothing, so a listener that ignores prebidding can delegate here.
     */
    public final class DefaultImpls {
        @Deprecated
        public static void onPrebiddingFinished(@NotNull LoadListener loadListener, @NotNull PrebiddingResults prebiddingResults) {
            LoadListenerDefaults.defaultOnPrebiddingFinished(loadListener, prebiddingResults);
        }
    }
}
