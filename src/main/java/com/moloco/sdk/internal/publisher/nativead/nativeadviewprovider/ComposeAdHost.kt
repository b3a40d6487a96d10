package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts a native ad's composable in a view that any activity can show.
 */
internal object ComposeAdHost {
    fun create(activity: Activity, content: @Composable (Modifier) -> Unit): View {
        val view = ComposeView(activity)
        // Compose needs a lifecycle and a saved-state registry above it, and its window's
        // recomposer needs them on the window's content; an activity that is no LifecycleOwner
        // (such as the game's player activity) has none, so the view brings its own, and its own
        // recomposer, which runs until the view is detached from a destroyed activity.
        if (activity !is LifecycleOwner) {
            val owner = ViewOwner(activity)
            view.setViewTreeLifecycleOwner(owner)
            view.setViewTreeSavedStateRegistryOwner(owner)
            view.addOnAttachStateChangeListener(owner)
            val recomposer = Recomposer(AndroidUiDispatcher.CurrentThread)
            CoroutineScope(AndroidUiDispatcher.CurrentThread).launch { recomposer.runRecomposeAndApplyChanges() }
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) recomposer.cancel()
            })
            view.setParentCompositionContext(recomposer)
        }
        view.setContent { content(Modifier) }
        return view
    }

    /** Resumed while the view is attached to a window, stopped once it is detached, destroyed with its activity. */
    private class ViewOwner(private val activity: Activity) : SavedStateRegistryOwner, View.OnAttachStateChangeListener {
        private val registry = LifecycleRegistry(this)
        private val savedState = SavedStateRegistryController.create(this).apply { performRestore(null) }

        override val lifecycle: Lifecycle get() = registry
        override val savedStateRegistry: SavedStateRegistry get() = savedState.savedStateRegistry

        override fun onViewAttachedToWindow(v: View) {
            registry.currentState = Lifecycle.State.RESUMED
        }

        override fun onViewDetachedFromWindow(v: View) {
            registry.currentState = if (activity.isDestroyed) Lifecycle.State.DESTROYED else Lifecycle.State.CREATED
        }
    }
}
