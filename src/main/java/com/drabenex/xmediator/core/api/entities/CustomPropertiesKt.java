/*
 * Builds CustomProperties by passing a new Builder to the caller's configuration function and then
 * building it. Each call starts from its own builder instance.
 */
package com.drabenex.xmediator.core.api.entities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CustomPropertiesKt {
    @NotNull
    public static final CustomProperties buildCustomProperties(@NotNull Function1<? super CustomProperties.Builder, Unit> function1) {
        CustomProperties.Builder builder = new CustomProperties.Builder();
        function1.invoke(builder);
        return builder.build();
    }
}
