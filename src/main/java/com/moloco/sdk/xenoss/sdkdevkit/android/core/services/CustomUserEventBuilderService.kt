/*
 * One suspending call builds a reporting URL from an interaction. The interactions are app
 * background and foreground; Position and Size are nested dp holders, not interaction kinds.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/**
 * Adds the user's interaction, encoded, to a reporting URL.
 */
interface CustomUserEventBuilderService {
    suspend fun userAdInteractionExtAsQueryParameter(userInteraction: UserInteraction, url: String): String

    sealed class UserInteraction {
        object AppBackground : UserInteraction()
        object AppForeground : UserInteraction()

        data class Position(val topLeftXDp: Int, val topLeftYDp: Int)
        data class Size(val widthDp: Int, val heightDp: Int)
    }
}
