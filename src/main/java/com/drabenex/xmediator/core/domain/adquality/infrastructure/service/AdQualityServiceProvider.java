/*
 * Keeps one process-wide AdQualityService and a name in static fields, read through public getters
 * and replaced through setters. Every caller therefore sees the same current service.
 */
package com.drabenex.xmediator.core.domain.adquality.infrastructure.service;

import com.drabenex.xmediator.core.domain.adquality.domain.service.AdQualityService;
import com.weldedor.android.xmediator.core.internal.DefaultAdQualityService;

import org.jetbrains.annotations.NotNull;

public final class AdQualityServiceProvider {
    @NotNull
    public static final AdQualityServiceProvider INSTANCE;
    /**
     * Declared volatile, so a name set on one thread is visible to reads on other threads; the
     * service field has no such modifier.
     */
    @NotNull
    public static volatile String name;
    @NotNull
    public static AdQualityService service;

    @NotNull
    public final String getName$com_weldedor_android_xmediator_core() {
        return name;
    }

    @NotNull
    public final AdQualityService getService() {
        return service;
    }
    public final void setName$com_weldedor_android_xmediator_core(@NotNull String name) {
        AdQualityServiceProvider.name = name;
    }
    public final void setService(@NotNull AdQualityService adQualityService) {
        service = adQualityService;
    }
    static {
        INSTANCE = new AdQualityServiceProvider();
        AdQualityServiceProvider.name = "";
        AdQualityServiceProvider.service = new DefaultAdQualityService();
    }
    private AdQualityServiceProvider() {
        super();
    }
}
