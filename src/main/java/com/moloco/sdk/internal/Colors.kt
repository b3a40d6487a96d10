package com.moloco.sdk.internal

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The primary color of the current theme, behind the native ads' call-to-action buttons.
 */
@Composable
fun primary(): Color = MaterialTheme.colors.primary
