/*
 * Shows an ad icon that Coil loads asynchronously from a URI, cropped to fill a fixed square with
 * rounded corners. The two internal wrappers set only the size and corner shape, then hand off to
 * the private IconImage.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * These are built once at file level, so every recomposition reuses the same shape instances.
 */
private val roundedShape7 = RoundedCornerShape(7.dp)
private val roundedShape5 = RoundedCornerShape(5.dp)

@Composable
internal fun IconImageMedium(
    modifier: Modifier = Modifier,
    imageUri: String,
    onClick: (() -> Unit)? = null
) {
    // The medium icon is 42 dp with 5 dp corners, smaller than the 64 dp small icon below. The
    // size is added after any caller modifier.
    IconImage(
        modifier = modifier.size(42.dp),
        imageUri = imageUri,
        shape = roundedShape5,
        onClick = onClick
    )
}

@Composable
internal fun IconImageSmall(
    modifier: Modifier = Modifier,
    imageUri: String,
    onClick: (() -> Unit)? = null
) {
    IconImage(
        modifier = modifier.size(64.dp),
        imageUri = imageUri,
        shape = roundedShape7,
        onClick = onClick
    )
}

@Composable
private fun IconImage(
    modifier: Modifier = Modifier,
    imageUri: String,
    shape: RoundedCornerShape,
    onClick: (() -> Unit)? = null
) {
    // Crop scales the image to cover the whole clipped square, so a non-square source is trimmed,
    // not stretched.
    AsyncImage(
        model = imageUri,
        contentDescription = "ad icon",
        modifier = modifier.clip(shape).withOptionalClick(onClick),
        contentScale = ContentScale.Crop
    )
}
