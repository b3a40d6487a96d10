package com.drabenex.xmediator.core.api.entities

sealed class HttpError {
    object SocketTimeout : HttpError() {
        override fun toString(): String = "HttpError.SocketTimeout"
    }

    class Unexpected(val message: String) : HttpError() {
        override fun toString(): String = "HttpError.Unexpected($message)"
    }
}
