/*
 * Holds the custom key-value pairs of a load request, built entry by entry through Builder.
 */
package com.drabenex.xmediator.core.api.entities

/** Key-value pairs the app sends with a load request; the ad server receives them. */
class CustomProperties(private val values: Map<String, Any> = emptyMap()) {
    fun getAll(): Map<String, Any> = values

    override fun toString(): String = "CustomProperties($values)"

    class Builder {
        /**
         * Keeps insertion order. Adding an existing key overwrites its value but keeps the key's
         * first position.
         */
        private val values = linkedMapOf<String, Any>()
        fun addString(key: String, value: String) = apply { values[key] = value }
        fun addBoolean(key: String, value: Boolean) = apply { values[key] = value }
        fun addInt(key: String, value: Int) = apply { values[key] = value }
        fun addDouble(key: String, value: Double) = apply { values[key] = value }
        /**
         * build copies the map, so adds made to the builder afterwards do not change an instance
         * already built.
         */
        fun build(): CustomProperties = CustomProperties(values.toMap())
    }
}
