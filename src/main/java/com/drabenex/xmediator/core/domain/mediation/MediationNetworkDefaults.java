/*
 * Supplies the shared fallback for every MediationNetwork adapter factory. Each default method
 * forwards to its format's fallback, which returns a new Either.Error holding the single
 * AdapterLoadError.UnsupportedType instance. No argument is read, so the result is the same
 * whatever map, application, activity or size is passed.
 */
package com.drabenex.xmediator.core.domain.mediation;

import android.app.Application;

import com.drabenex.xmediator.core.domain.banner.BannerSize;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.coroutines.Continuation;

public abstract class MediationNetworkDefaults {
    /**
     * Returns straight away without suspending. The continuation is never used, and callers get
     * the error as the direct return value.
     */
    public static Object unsupportedAppOpenAdapter(MediationNetwork mediationNetwork, Map map, Application application, WeakReference weakReference, Continuation continuation) {
        return new Either.Error(AdapterLoadError.UnsupportedType.INSTANCE);
    }

    /**
     * The BannerSize is accepted only to match the banner factory's signature and does not affect
     * the result.
     */
    public static Object unsupportedBannerAdapter(MediationNetwork mediationNetwork, BannerSize bannerSize, Map map, Application application, WeakReference weakReference, Continuation continuation) {
        return new Either.Error(AdapterLoadError.UnsupportedType.INSTANCE);
    }

    /**
     * A new Either.Error is allocated on every call, but all of them wrap the same UnsupportedType
     * object, so the wrapped errors can be compared by identity.
     */
    public static Object unsupportedInterstitialAdapter(MediationNetwork mediationNetwork, Map map, Application application, WeakReference weakReference, Continuation continuation) {
        return new Either.Error(AdapterLoadError.UnsupportedType.INSTANCE);
    }

    /**
     * Native ads get the identical unsupported answer.
     */
    public static Object unsupportedNativeAdapter(MediationNetwork mediationNetwork, Map map, Application application, WeakReference weakReference, Continuation continuation) {
        return new Either.Error(AdapterLoadError.UnsupportedType.INSTANCE);
    }

    /**
     * Rewarded ads get the same answer, and none of these fallbacks touches the network instance
     * it receives.
     */
    public static Object unsupportedRewardedAdapter(MediationNetwork mediationNetwork, Map map, Application application, WeakReference weakReference, Continuation continuation) {
        return new Either.Error(AdapterLoadError.UnsupportedType.INSTANCE);
    }

    /**
     * The default methods only forward, so each format's fallback result is defined in one place.
     */
    public static Object defaultCreateAppOpenAdapter(MediationNetwork mediationNetwork, Map map, Application application, WeakReference weakReference, Continuation continuation) {
        return unsupportedAppOpenAdapter(mediationNetwork, map, application, weakReference, continuation);
    }

    public static Object defaultCreateBannerAdapter(MediationNetwork mediationNetwork, BannerSize bannerSize, Map map, Application application, WeakReference weakReference, Continuation continuation) {
        return unsupportedBannerAdapter(mediationNetwork, bannerSize, map, application, weakReference, continuation);
    }

    public static Object defaultCreateInterstitialAdapter(MediationNetwork mediationNetwork, Map map, Application application, WeakReference weakReference, Continuation continuation) {
        return unsupportedInterstitialAdapter(mediationNetwork, map, application, weakReference, continuation);
    }

    public static Object defaultCreateNativeAdapter(MediationNetwork mediationNetwork, Map map, Application application, WeakReference weakReference, Continuation continuation) {
        return unsupportedNativeAdapter(mediationNetwork, map, application, weakReference, continuation);
    }

    public static Object defaultCreateRewardedAdapter(MediationNetwork mediationNetwork, Map map, Application application, WeakReference weakReference, Continuation continuation) {
        return unsupportedRewardedAdapter(mediationNetwork, map, application, weakReference, continuation);
    }
}
