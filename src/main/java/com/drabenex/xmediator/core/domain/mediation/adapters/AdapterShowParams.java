/*
 * Carries the optional ad space and server-side verification custom data handed to an adapter when
 * an ad is shown. Both values may be null; the getters return the public final fields unchanged,
 * and toString renders them for logs.
 */
package com.drabenex.xmediator.core.domain.mediation.adapters;

import com.weldedor.android.xmediator.core.internal.StringBuilderHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents the parameters required to show an ad.
 *
 * adSpace: the ad space the ad is shown for, if any.
 * ssvCustomData: custom data provided for Server-Side Verification (SSV), if any.
 */
public final class AdapterShowParams {
    public final String adSpace;
    public final String ssvCustomData;

    public AdapterShowParams(@Nullable String adSpace, @Nullable String ssvCustomData) {
        this.adSpace = adSpace;
        this.ssvCustomData = ssvCustomData;
    }

    @Nullable
    public final String getAdSpace() {
        return adSpace;
    }

    @Nullable
    public final String getSsvCustomData() {
        return ssvCustomData;
    }

    @Override
    @NotNull
    public String toString() {
        // When adSpace is null it prints as the text null, because StringBuilder.append writes
        // that for a null reference.
        return StringBuilderHelper.appendAndClose(new StringBuilder("AdapterShowParams(adSpace=").append(adSpace).append(", ssvCustomData="), ssvCustomData, ')');
    }
}
