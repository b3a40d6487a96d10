/*
 * Models the outcome of SDK init: success, or failure carrying an InitError with a fixed or built
 * message.
 */
package com.drabenex.xmediator.core.api.entities

sealed class InitResult {
    object Success : InitResult() {
        override fun toString(): String = "InitResult.Success"
    }

    class Failure(val error: InitError) : InitResult() {
        override fun toString(): String = "InitResult.Failure($error)"
    }
}

sealed class InitError(val message: String) {
    object InvalidAppKey : InitError("the app key is empty or malformed")
    object AlreadyInitializing : InitError("startWith was already called")
    /**
     * The message embeds the HTTP error's toString, so a timeout reads "the config request failed:
     * HttpError.SocketTimeout".
     */
    class ConfigRequestFailed(val cause: HttpError) : InitError("the config request failed: $cause")
    class ConfigRejected(reason: String) : InitError("the ad server refused the config request: $reason")

    override fun toString(): String = "InitError(${this::class.simpleName}: $message)"
}
