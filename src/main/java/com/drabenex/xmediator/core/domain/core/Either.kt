/*
 * The result type of the SDK: either an error or a success value. Both helper forms are used by
 * the callers: the extensions x.success() / x.error() and the functions success(x) / error(x).
 */
package com.drabenex.xmediator.core.domain.core

sealed class Either<out E, out T> {
    data class Error<out E>(val error: E) : Either<E, Nothing>()
    data class Success<out T>(val value: T) : Either<Nothing, T>()
}

fun <T> T.success(): Either<Nothing, T> = Either.Success(this)

fun <E> E.error(): Either<E, Nothing> = Either.Error(this)

@JvmName("successOf")
fun <T> success(value: T): Either<Nothing, T> = Either.Success(value)

@JvmName("errorOf")
fun <E> error(error: E): Either<E, Nothing> = Either.Error(error)
