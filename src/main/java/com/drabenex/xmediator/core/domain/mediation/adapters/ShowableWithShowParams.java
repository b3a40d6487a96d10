package com.drabenex.xmediator.core.domain.mediation.adapters;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

/** Represent an ad unit that can be shown to the user. */
public interface ShowableWithShowParams {
    /** Shows the ad on the specified activity context, using the provided show parameters. */
    void show(@NotNull Activity activity, @NotNull AdapterShowParams params);
}
