/*
 * Declares a network that can create bidder adapters for banner, interstitial and video ads, on
 * top of network initialization. Each creation method is a suspending call that takes a
 * Continuation, and by default all three answer with an UnsupportedType error, so an
 * implementation overrides only the formats it supports. DefaultImpls offers static forms of the
 * same calls that forward to the instance.
 */
package com.drabenex.xmediator.core.domain.prebid.adapters;

import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.mediation.adapters.InitializableNetwork;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.prebid.entities.BannerBidderConfiguration;
import com.drabenex.xmediator.core.domain.prebid.entities.BidderConfiguration;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Represents a client to work with an ad network in order to load ads. */
public interface ClientBidderNetwork extends InitializableNetwork{
    /**
     * The default banner body returns the Either.Error directly instead of a suspension marker, so
     * the continuation is never used and the call completes at once.
     */
    static Object unsupportedBannerBidderAdapter(ClientBidderNetwork network, BannerBidderConfiguration configuration, Continuation continuation) {
        return new Either.Error<AdapterLoadError.UnsupportedType>(AdapterLoadError.UnsupportedType.INSTANCE);
    }

    /**
     * Gives interstitials the same immediate UnsupportedType error and ignores the configuration.
     */
    static Object unsupportedInterstitialBidderAdapter(ClientBidderNetwork network, BidderConfiguration configuration, Continuation continuation) {
        return new Either.Error<AdapterLoadError.UnsupportedType>(AdapterLoadError.UnsupportedType.INSTANCE);
    }

    /**
     * Gives video the same immediate UnsupportedType error.
     */
    static Object unsupportedVideoBidderAdapter(ClientBidderNetwork network, BidderConfiguration configuration, Continuation continuation) {
        return new Either.Error<AdapterLoadError.UnsupportedType>(AdapterLoadError.UnsupportedType.INSTANCE);
    }

    /** Creates a bidder-compatible banner ad adapter. */
    @Nullable
    default Object createBannerBidderAdapter(@NotNull BannerBidderConfiguration configuration, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends BidderAdapter>> $completion) {
        // Passes this so the static body sees the receiving network; the caller gets either the
        // Either value or, from an override that suspends, the coroutine suspension marker.
        return unsupportedBannerBidderAdapter(this, configuration, $completion);
    }

    /** Creates a bidder-compatible interstitial ad adapter. */
    @Nullable
    default Object createInterstitialBidderAdapter(@NotNull BidderConfiguration configuration, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends BidderAdapter>> $completion) {
        return unsupportedInterstitialBidderAdapter(this, configuration, $completion);
    }

    /** Creates a bidder-compatible video ad adapter. */
    @Nullable
    default Object createVideoBidderAdapter(@NotNull BidderConfiguration configuration, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends BidderAdapter>> $completion) {
        return unsupportedVideoBidderAdapter(this, configuration, $completion);
    }

    /** Static entry points delegating to the interface's default methods. */
    final class DefaultImpls {
        /**
         * Calls through the instance, so a network that overrides the banner method gets its own
         * result rather than the default error.
         */
        @Deprecated
        @Nullable
        public static Object createBannerBidderAdapter(@NotNull ClientBidderNetwork network, @NotNull BannerBidderConfiguration configuration, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends BidderAdapter>> continuation) {
            return network.createBannerBidderAdapter(configuration, continuation);
        }

        /**
         * Forwards the same way for interstitials, and the video form below does likewise.
         */
        @Deprecated
        @Nullable
        public static Object createInterstitialBidderAdapter(@NotNull ClientBidderNetwork network, @NotNull BidderConfiguration configuration, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends BidderAdapter>> continuation) {
            return network.createInterstitialBidderAdapter(configuration, continuation);
        }

        @Deprecated
        @Nullable
        public static Object createVideoBidderAdapter(@NotNull ClientBidderNetwork network, @NotNull BidderConfiguration configuration, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends BidderAdapter>> continuation) {
            return network.createVideoBidderAdapter(configuration, continuation);
        }
    }
}
