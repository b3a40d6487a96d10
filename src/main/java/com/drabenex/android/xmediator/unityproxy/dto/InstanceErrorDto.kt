package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.ShowError

/** An error as the Unity side receives it: a type name and a message. */
data class InstanceErrorDto(val type: String, val message: String) {
    companion object {
        fun from(error: LoadError) = InstanceErrorDto(error::class.simpleName ?: "LoadError", error.message)
        fun from(error: ShowError) = InstanceErrorDto(error::class.simpleName ?: "ShowError", error.message)
    }
}
