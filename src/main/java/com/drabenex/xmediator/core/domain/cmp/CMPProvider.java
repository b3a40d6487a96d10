/*
 * Contract for a consent management platform. It refreshes consent information, gathers consent
 * when required, shows the privacy options form, reports whether ads may be requested and resets
 * stored state. The suspending operations report failure as a CMPError inside an Either.
 */
package com.drabenex.xmediator.core.domain.cmp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.drabenex.xmediator.core.domain.core.Either;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public interface CMPProvider {
    // Default ignores the load failure callback and delegates to the three-argument variant
    static Object gatherConsentIgnoringLoadFailure(CMPProvider provider, WeakReference activity, Application application, Function0 onConsentFormLoadFailure, Continuation continuation) {
        return provider.gatherConsentIfRequired(activity, application, continuation);
    }

    /**
     * By default the load-failure callback goes unused, so an implementation must override this
     * overload to learn when the consent form fails to load.
     */
    @NotNull
    default Object gatherConsentIfRequired(@NotNull WeakReference<Activity> activity, @NotNull Application application, @NotNull Function0<Unit> function0, @NotNull Continuation<? super Either<? extends CMPError, Unit>> continuation) {
        return gatherConsentIgnoringLoadFailure(this, activity, application, function0, continuation);
    }

    /**
     * Answers synchronously. The activity is held only through a WeakReference, so an
     * implementation cannot rely on it still being present.
     */
    boolean canRequestAds(@NotNull WeakReference<Activity> activity, @NotNull Application application);

    @NotNull
    Object gatherConsentIfRequired(@NotNull WeakReference<Activity> activity, @NotNull Application application, @NotNull Continuation<? super Either<? extends CMPError, Unit>> continuation);

    @NotNull
    String getCMPName();

    @NotNull
    String getCMPVersion();

    boolean isPrivacyFormAvailable(@NotNull Context context);

    /**
     * Returns a CompletableDeferred rather than suspending, so callers can start the update and
     * await its completion later.
     */
    @NotNull
    CompletableDeferred requestConsentInfoUpdate(@NotNull WeakReference<Activity> activity, @NotNull Application application, @NotNull CMPParams params);

    void reset(@NotNull Context context);

    @NotNull
    Object showPrivacyOptionsForm(@NotNull WeakReference<Activity> activity, @NotNull Application application, @NotNull Continuation<? super Either<? extends CMPError, Unit>> continuation);
}
