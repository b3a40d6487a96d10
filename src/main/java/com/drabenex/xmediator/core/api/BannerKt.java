/*
 * Decides whether a banner should use the impression callback. It looks up the banner's
 * viewability configuration in ConfigStore, logs that configuration at debug level under the
 * banner category, and returns its useImpressionCallback flag.
 */
package com.drabenex.xmediator.core.api;

import com.drabenex.xmediator.core.utils.HelperMethodsKt;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.weldedor.android.xmediator.core.internal.BannerResult;
import com.weldedor.android.xmediator.core.internal.ConfigStore;
import com.weldedor.android.xmediator.core.internal.ViewabilityConfiguration;
import com.weldedor.android.xmediator.core.internal.WaterfallData;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class BannerKt {

    /**
     * String concatenation renders the configuration through its toString, so a null argument
     * shows as the text null.
     */
    public static final String describeViewabilityConfiguration(ViewabilityConfiguration viewabilityConfiguration) {
        return "ViewabilityConfiguration from service " + viewabilityConfiguration;
    }
    public static final boolean useImpressionCallback(@NotNull BannerResult bannerResult, @NotNull ConfigStore configServiceV2) {
        String apiRequestTag;
        // May be null, and that decides whether the lookup uses only the ad type or also the
        // serving network, adapter and placement.
        WaterfallData bannerWaterfallData = bannerResult.getWaterfallData();
        // Without waterfall data only the ad type is used to look up the configuration
        final ViewabilityConfiguration viewabilityConfig = bannerWaterfallData != null ? ConfigStore.viewabilityConfigurationFor(bannerResult.adType, bannerWaterfallData.source.networkId, bannerWaterfallData.getAdapterName(), bannerWaterfallData.source.placementId) : ConfigStore.viewabilityConfigurationFor(bannerResult.adType);
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category category = Category.Companion.getBanner_07kVy60$com_weldedor_android_xmediator_core();
        apiRequestTag = HelperMethodsKt.apiRequestTag;
        // The logger gets a function over the captured configuration, so the message text is only
        // built if the logger invokes it.
        Function0 function0 = () -> describeViewabilityConfiguration(viewabilityConfig);
        xMediatorLogger.debug_brL6HTI(category, function0);
        return viewabilityConfig.useImpressionCallback;
    }
}
