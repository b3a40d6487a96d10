package com.moloco.sdk.internal.services.proto

import android.util.Base64
import proto.UserIntent

/**
 * UserIntentEncoder is a base64 implementation for UserIntent proto encoding
 */
internal class Base64UserIntentEncoder : UserIntentEncoder {
    /**
     * Takes a UserIntent proto object and encodes it as a string using base64 encoding
     *
     * @param input proto object to encode
     * @param flags a set of flags, defaulting to Base64.NO_WRAP flag
     *
     * @return a string that represents base64 encoded input
     */
    override fun encodeUserAdInteractionExt(
        input: UserIntent.UserAdInteractionExt,
        flags: Int
    ): String {
        // NO_WRAP is the interface default and keeps the output on one line with no newlines, so
        // it can be used directly as a header or query value.
        return Base64.encodeToString(input.toByteArray(), flags)
    }
}
