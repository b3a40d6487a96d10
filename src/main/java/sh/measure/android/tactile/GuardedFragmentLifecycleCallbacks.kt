/*
 * Forwards every fragment lifecycle callback it receives to a wrapped delegate, but routes each
 * call through an OptionalLibraryGuard bound to one OptionalLibrary instead of calling the
 * delegate directly. All nine overrides share the private guarded helper, so one guard policy
 * covers every callback and none reaches the delegate without passing through it.
 */
package sh.measure.android.tactile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks

/**
 * The guard defaults to the shared OptionalLibraries.guard, and passing a different instance
 * replaces that policy for this wrapper alone.
 */
internal class GuardedFragmentLifecycleCallbacks(
    private val library: OptionalLibrary,
    private val delegate: FragmentLifecycleCallbacks,
    private val guard: OptionalLibraryGuard = OptionalLibraries.guard,
) : FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(
        fm: FragmentManager,
        f: Fragment,
        context: Context,
    ) {
        // The arguments reach the delegate unchanged, and each override below repeats this same
        // pattern.
        guarded { delegate.onFragmentAttached(fm, f, context) }
    }

    override fun onFragmentCreated(
        fm: FragmentManager,
        f: Fragment,
        bundle: Bundle?,
    ) {
        guarded { delegate.onFragmentCreated(fm, f, bundle) }
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        bundle: Bundle?,
    ) {
        guarded { delegate.onFragmentViewCreated(fm, f, v, bundle) }
    }

    override fun onFragmentResumed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        guarded { delegate.onFragmentResumed(fm, f) }
    }

    override fun onFragmentPaused(
        fm: FragmentManager,
        f: Fragment,
    ) {
        guarded { delegate.onFragmentPaused(fm, f) }
    }

    override fun onFragmentSaveInstanceState(
        fm: FragmentManager,
        f: Fragment,
        outState: Bundle,
    ) {
        guarded { delegate.onFragmentSaveInstanceState(fm, f, outState) }
    }

    override fun onFragmentViewDestroyed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        guarded { delegate.onFragmentViewDestroyed(fm, f) }
    }

    override fun onFragmentDestroyed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        guarded { delegate.onFragmentDestroyed(fm, f) }
    }

    override fun onFragmentDetached(
        fm: FragmentManager,
        f: Fragment,
    ) {
        guarded { delegate.onFragmentDetached(fm, f) }
    }

    /**
     * Because the callbacks return Unit, the fallback is Unit as well, and whatever the guard
     * returns is discarded.
     */
    private fun guarded(function: () -> Unit) {
        guard.run(library = library, fallback = Unit, block = function)
    }
}
