/*
 * Produces a new random UUID string as the id on each call.
 */
package com.moloco.sdk.internal.services.usertracker

import java.util.UUID

internal class UuidGenerator : IdGenerator {
    override fun generate(): String {
        return UUID.randomUUID().toString()
    }
}
