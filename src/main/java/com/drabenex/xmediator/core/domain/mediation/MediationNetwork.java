/*
 * Describes a mediation network that can build adapters for five ad formats: app open, banner,
 * interstitial, native and rewarded. Every factory is a suspending function that yields either an
 * AdapterLoadError or the adapter, and only banner creation also receives a BannerSize. The
 * DefaultImpls forwarders lead to MediationNetworkDefaults, which answers every format with
 * AdapterLoadError.UnsupportedType. A network can therefore route the formats it does not offer
 * there and implement only the ones it does.
 */
package com.drabenex.xmediator.core.domain.mediation;

import android.app.Activity;
import android.app.Application;

import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.banner.BannerSize;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.mediation.adapters.InitializableNetwork;
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.native_.NativeAdapter;
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediationNetwork extends InitializableNetwork {
    /**
     * Each factory takes the map, the application and a weakly held activity whose get may return
     * null after the activity is collected. The continuation's Either type fixes the success and
     * error types.
     */
    @Nullable
    Object createAppOpenAdapter(@NotNull Map<String, ? extends Object> map, @NotNull Application application, @NotNull WeakReference<Activity> weakReference, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends AppOpenAdapter>> continuation);

    /**
     * Only banner creation takes a BannerSize first. The default forwarder passes it unchanged to
     * MediationNetworkDefaults, which ignores it.
     */
    @Nullable
    Object createBannerAdapter(@NotNull BannerSize bannerSize, @NotNull Map<String, ? extends Object> map, @NotNull Application application, @NotNull WeakReference<Activity> weakReference, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends BannerAdapter>> continuation);

    @Nullable
    Object createInterstitialAdapter(@NotNull Map<String, ? extends Object> map, @NotNull Application application, @NotNull WeakReference<Activity> weakReference, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends InterstitialAdapter>> continuation);

    @Nullable
    Object createNativeAdapter(@NotNull Map<String, ? extends Object> map, @NotNull Application application, @NotNull WeakReference<Activity> weakReference, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends NativeAdapter>> continuation);

    @Nullable
    Object createRewardedAdapter(@NotNull Map<String, ? extends Object> map, @NotNull Application application, @NotNull WeakReference<Activity> weakReference, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends RewardedAdapter>> continuation);

    /**
     * Static forwarders, one per factory. Each takes the network as its first argument, followed
     * by that factory's own arguments in the same order.
     */
    public final class DefaultImpls {
        @Deprecated
        @Nullable
        public static Object createAppOpenAdapter(@NotNull MediationNetwork mediationNetwork, @NotNull Map<String, ? extends Object> map, @NotNull Application application, @NotNull WeakReference<Activity> weakReference, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends AppOpenAdapter>> continuation) {
            // Returns what MediationNetworkDefaults produces, an Either.Error wrapping
            // UnsupportedType, without consulting the network or its arguments.
            return MediationNetworkDefaults.defaultCreateAppOpenAdapter(mediationNetwork, map, application, weakReference, continuation);
        }

        @Deprecated
        @Nullable
        public static Object createBannerAdapter(@NotNull MediationNetwork mediationNetwork, @NotNull BannerSize bannerSize, @NotNull Map<String, ? extends Object> map, @NotNull Application application, @NotNull WeakReference<Activity> weakReference, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends BannerAdapter>> continuation) {
            // Forwards the same way for banners, keeping the BannerSize in its position between
            // the network and the map.
            return MediationNetworkDefaults.defaultCreateBannerAdapter(mediationNetwork, bannerSize, map, application, weakReference, continuation);
        }

        @Deprecated
        @Nullable
        public static Object createInterstitialAdapter(@NotNull MediationNetwork mediationNetwork, @NotNull Map<String, ? extends Object> map, @NotNull Application application, @NotNull WeakReference<Activity> weakReference, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends InterstitialAdapter>> continuation) {
            // Interstitial forwarder; it yields the same UnsupportedType error as the others.
            return MediationNetworkDefaults.defaultCreateInterstitialAdapter(mediationNetwork, map, application, weakReference, continuation);
        }

        @Deprecated
        @Nullable
        public static Object createNativeAdapter(@NotNull MediationNetwork mediationNetwork, @NotNull Map<String, ? extends Object> map, @NotNull Application application, @NotNull WeakReference<Activity> weakReference, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends NativeAdapter>> continuation) {
            // Native forwarder; the error comes back as the direct return value.
            return MediationNetworkDefaults.defaultCreateNativeAdapter(mediationNetwork, map, application, weakReference, continuation);
        }

        @Deprecated
        @Nullable
        public static Object createRewardedAdapter(@NotNull MediationNetwork mediationNetwork, @NotNull Map<String, ? extends Object> map, @NotNull Application application, @NotNull WeakReference<Activity> weakReference, @NotNull Continuation<? super Either<? extends AdapterLoadError, ? extends RewardedAdapter>> continuation) {
            // Rewarded forwarder. A network that supports rewarded ads must implement
            // createRewardedAdapter itself instead of calling this.
            return MediationNetworkDefaults.defaultCreateRewardedAdapter(mediationNetwork, map, application, weakReference, continuation);
        }
    }
}
