package com.moloco.sdk.internal

/**
 * The outcome of an operation: a value, or a failure that may carry an error value.
 */
sealed class Result<out T, out E> {
    data class Success<out T>(val value: T) : Result<T, Nothing>()
    data class Failure<out E>(val value: E?) : Result<Nothing, E>()
}
