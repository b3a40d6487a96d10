/*
 * Maps SDK interaction geometry and screen metrics onto user-intent protobuf messages, copying two
 * dp values into a newly built message each time; the screen size reuses the ad Size type.
 */
package com.moloco.sdk.internal.services.events

import com.moloco.sdk.internal.services.ScreenMetrics
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import proto.UserIntent

fun CustomUserEventBuilderService.UserInteraction.Position.toProtoPosition(): UserIntent.UserAdInteractionExt.Position =
    UserIntent.UserAdInteractionExt
        .Position
        .newBuilder()
        .setX(topLeftXDp)
        .setY(topLeftYDp)
        .build()

fun CustomUserEventBuilderService.UserInteraction.Size.toProtoSize(): UserIntent.UserAdInteractionExt.Size =
    UserIntent.UserAdInteractionExt.Size
        .newBuilder()
        .setW(widthDp)
        .setH(heightDp)
        .build()

/**
 * A 360x640 dp screen yields w=360, h=640, in the same message type as an ad size.
 */
fun ScreenMetrics.toProtoScreenSize(): UserIntent.UserAdInteractionExt.Size =
    UserIntent.UserAdInteractionExt.Size
        .newBuilder()
        .setW(screenWidthDp)
        .setH(screenHeightDp)
        .build()
