/*
 * Converts the Unity side's typed maps into one CustomProperties by feeding each entry to its
 * Builder.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.CustomProperties

/** Custom properties as the Unity side sends them: one map per value type. */
data class CustomPropertiesDto(
    val strings: Map<String, String> = emptyMap(),
    val booleans: Map<String, Boolean> = emptyMap(),
    val ints: Map<String, Int> = emptyMap(),
    val doubles: Map<String, Double> = emptyMap(),
) {
    /**
     * Maps are added strings, booleans, ints, then doubles, and the builder overwrites by key, so
     * a key in both strings and doubles ends up as the Double.
     */
    fun toCustomProperties(): CustomProperties = CustomProperties.Builder().apply {
        strings.forEach { (k, v) -> addString(k, v) }
        booleans.forEach { (k, v) -> addBoolean(k, v) }
        ints.forEach { (k, v) -> addInt(k, v) }
        doubles.forEach { (k, v) -> addDouble(k, v) }
    }.build()
}
