/*
 * An ImageView that shows an image fetched from a URL, running each fetch as a coroutine launched
 * on the view's own scope. Only one load is tracked at a time. Setting a new URL cancels the
 * previous job and clears the current picture before the next job starts, so a late result from an
 * older URL is not kept as the tracked job. An attach-state listener is registered with this view
 * when it is constructed.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.weldedor.android.xmediator.core.internal.ConsentDataSource
import com.weldedor.android.xmediator.core.internal.ImageCache
import com.weldedor.android.xmediator.core.internal.ImageViewAttachStateListener
import com.weldedor.android.xmediator.core.internal.RemoteImageLoadTask
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A simple ImageView wrapper to load images from URLs in a simple way.
 */
class RemoteImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : ImageView(context, attrs, defStyle, defStyleRes) {
    @JvmField
    val imageCache: ImageCache = ServiceLocator.imageCache.value
    @JvmField
    var loadJob: Job? = null
    @JvmField
    val scope = CoroutineScope(ConsentDataSource().mainContext.value)

    init {
        addOnAttachStateChangeListener(ImageViewAttachStateListener(this))
    }

    fun setImageUrl(imageUrl: String) {
        cancelOnGoingLoad()
        // Clearing first keeps the old image from showing while the new URL loads.
        setImageDrawable(null)

        // The load task is the coroutine body that fetches the image and shows it in this view.
        loadJob = scope.launch(block = RemoteImageLoadTask(this, imageUrl, null))
    }

    private fun cancelOnGoingLoad() {
        loadJob?.cancel()
        // Nulling the field after cancelling makes a second call do nothing.
        loadJob = null
    }
}
