/*
 * Lists the two HTTP failures the SDK reports: a socket timeout, and an unexpected error with its
 * message.
 */
package com.drabenex.xmediator.core.api.entities

sealed class HttpError(val message: String) {
    object SocketTimeout : HttpError("socket timeout") {
        override fun toString(): String = "HttpError.SocketTimeout"
    }

    class Unexpected(message: String) : HttpError(message) {
        override fun toString(): String = "HttpError.Unexpected($message)"
    }
}
