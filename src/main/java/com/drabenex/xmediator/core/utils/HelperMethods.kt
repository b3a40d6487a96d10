/*
 * Shared helpers for the core module: reading the winning result of a banner load, turning
 * arbitrary values into JSON-friendly ones, running network requests so that any exception other
 * than cancellation becomes an HttpError result, safe casts and a short UUID suffix. requestSafely sends every failure
 * through XMediatorLogger under one of two categories: API-REQUEST for request failures, and
 * DTO-PARSE for null-pointer errors raised while building response objects. Both use the private
 * message builders further down. sanitizeJsonValue calls itself through its local helpers to
 * handle nested maps and lists.
 */
package com.drabenex.xmediator.core.utils

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.BannerResult
import com.weldedor.android.xmediator.core.internal.JsonLogging
import com.weldedor.android.xmediator.core.internal.SuccessResult
import java.net.SocketTimeoutException
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.absoluteValue

private val apiRequestTag = Category("API-REQUEST")
private val dtoParseTag = Category("DTO-PARSE")

/**
 * Takes the response id of the first SuccessResult in results, and gives null when there is none
 * or its instance has no response id.
 */
internal fun BannerResult.firstResponseId(): String? =
    results.filterIsInstance<SuccessResult>().firstOrNull()?.instance?.responseId

/**
 * Builds the text from successResult() and returns an empty string, never null, when that call
 * yields null.
 */
internal fun BannerResult.mediationDescription(): String = successResult()?.run {
    "mediation: ${mediation.name} - ad network: ${networkName()} - iid: ${instance.id}"
} ?: ""

/**
 * Converts a value into a JSON-safe form; unsupported or non-finite values are turned into strings.
 */
internal fun sanitizeJsonValue(value: Any?): Any? {
    fun logJsonValue(value: String) {
        XMediatorLogger.debug(JsonLogging.category) { "(HelperMethods) sanitizeJsonValue: $value" }
    }

    fun formatEntry(entry: Map.Entry<*, *>): String {
        val key = entry.key?.toString() ?: "null"
        val formattedValue = sanitizeJsonValue(entry.value)
        return "$key=$formattedValue"
    }

    // Nested values are sanitized recursively, so a map with a=1.0 and b=[x, y] becomes the string
    // "{a=1.0, b=x, y}" and inner lists lose their brackets.
    fun formatMap(value: Map<*, *>) = value.entries.joinToString(", ", prefix = "{", postfix = "}") { entry ->
        formatEntry(entry)
    }

    fun formatValue(it: Any?) = sanitizeJsonValue(it).toString()
    fun formatList(value: List<*>) = value.joinToString(", ") { formatValue(it) }

    // Strings, booleans, ints and longs pass through unchanged, and sets keep only their String
    // elements. Finite floats become doubles. Maps, lists and any other type become strings, and
    // each such string conversion is logged at debug level.
    return when (value) {
        is String -> value
        is Boolean -> value
        is Int -> value
        is Long -> value
        is Set<*> -> value.filterIsInstance<String>().toSet()
        is Double -> (if (value.absoluteValue <= Double.MAX_VALUE) value else value.toString().also { value -> logJsonValue(value) })
        is Float -> (if (value.absoluteValue <= Float.MAX_VALUE) value.toDouble() else value.toString().also { value -> logJsonValue(value) })
        is Map<*, *> -> formatMap(value).also { value -> logJsonValue(value) }
        is List<*> -> formatList(value).also { value -> logJsonValue(value) }
        else -> value.toString().also { value -> logJsonValue(value) }
    }
}

/**
 * Runs block and wraps its value in success; any throwable other than cancellation becomes an error
 * result instead of propagating to the caller.
 */
internal suspend fun <T> requestSafely(
    tag: String,
    block: suspend () -> T,
): Either<HttpError, T> = try {
    success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: NullPointerException) {
    XMediatorLogger.error(dtoParseTag) { parsingErrorOrigin(tag, e) }
    XMediatorLogger.debug(dtoParseTag) { parsingErrorMessage(tag, e) }
    error(HttpError.Unexpected(e.message.orEmpty()))
} catch (cause: Throwable) {
    XMediatorLogger.error(apiRequestTag) { requestFailureMessage(tag, cause) }
    // Only SocketTimeoutException gets its own HttpError; everything else becomes Unexpected
    // carrying the message, or an empty string when there is none.
    when (cause) {
        is SocketTimeoutException -> error(HttpError.SocketTimeout)
        else -> error(HttpError.Unexpected(cause.message.orEmpty()))
    }
}

/**
 * A cast that returns null instead of throwing; the reified T lets the is check test the real type
 * at run time.
 */
inline fun <reified T> Any.asTypeOrNull(): T? = if (this is T) this else null

inline fun <reified T> Any.asTypeOrDefault(default: T): T = if (this is T) this else default

private fun parsingErrorOrigin(tag: String, e: NullPointerException): String {
    val stack = e.stackTrace
    // Keeps frames from classes under the two listed package prefixes, falls back to the whole
    // stack when none match, and keeps at most five frames joined by "|".
    val trace = stack
        .filter { it.className.startsWith("com.drabenex.") || it.className.startsWith("com.weldedor.") }
        .ifEmpty { stack.toList() }
        .take(5)
        .joinToString("|")
    return "Parsing error on request '$tag': ${e::class.java.simpleName} - ${e.message}. Origin: $trace"
}

private fun parsingErrorMessage(tag: String, e: NullPointerException): String =
    "Parsing error on request '$tag': ${e.message}. Stacktrace ${
        e.stackTrace.joinToString("|")
    }"

private fun requestFailureMessage(tag: String, throwable: Throwable): String =
    "Request '$tag' failed: ${throwable::class.java.simpleName} - ${throwable.message}\n${throwable.stackTraceToString()}"

/**
 * The UUID text form has five dash-separated groups, so this gives the last group of 12 hex
 * digits.
 */
val UUID.lastUuidSegment: String
    get() = toString().split("-").last()
