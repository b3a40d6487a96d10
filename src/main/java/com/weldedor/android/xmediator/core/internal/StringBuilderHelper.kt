package com.weldedor.android.xmediator.core.internal

object StringBuilderHelper {
    /** Appends the last value and the closing character, and returns the text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: String?, close: Char): String =
        builder.append(value).append(close).toString()
}
