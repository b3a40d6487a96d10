package com.moloco.sdk.internal.services.proto

import android.util.Base64
import proto.UserIntent

/**
 * UserIntentEncoder is API contract for UserIntent proto encoding
 */
internal interface UserIntentEncoder {
    /**
     * Takes a UserIntent proto object and encodes it as a string
     *
     * @param input proto object to encode
     * @param flags encoding flags, defaulting to Base64.NO_WRAP
     *
     * @return a string that represents encoded input
     */
    fun encodeUserAdInteractionExt(input: UserIntent.UserAdInteractionExt, flags: Int = Base64.NO_WRAP): String
}
