/*
 * Immutable parameters for showing an ad, created only through Builder because the constructor is
 * private. empty and fromAdSpace are shortcuts over that same builder.
 */
package com.drabenex.xmediator.core.api.entities

class ShowParams private constructor(
    val adSpace: String?,
    @get:JvmName("getSSVCustomData")
    val ssvCustomData: String?
) {

    class Builder {
        private var adSpace: String? = null
        fun setAdSpace(adSpace: String?) = apply { this.adSpace = adSpace }

        private var ssvCustomData: String? = null
        fun setSSVCustomData(ssvCustomData: String?) = apply { this.ssvCustomData = ssvCustomData }

        fun build(): ShowParams = ShowParams(adSpace = adSpace, ssvCustomData = ssvCustomData)
    }

    companion object {
        val empty: ShowParams = Builder().build()

        fun fromAdSpace(adSpace: String?): ShowParams = Builder().setAdSpace(adSpace).build()
    }

    override fun toString(): String {
        // Only whether ssvCustomData is present is printed, so its value never appears in this
        // string.
        return "ShowParams(adSpace=$adSpace, hasSSVCustomData=${ssvCustomData != null})"
    }
}
