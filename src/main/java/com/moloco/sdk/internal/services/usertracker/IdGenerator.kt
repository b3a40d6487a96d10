package com.moloco.sdk.internal.services.usertracker

/**
 * Makes a new id.
 */
internal interface IdGenerator {
    fun generate(): String
}
