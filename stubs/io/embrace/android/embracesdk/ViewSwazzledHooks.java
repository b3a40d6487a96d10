/*
 * Stand-in for the Embrace runtime's view hooks (outside code, not served): the build plugin injects calls to
 * them into click listeners. Here each hooked click is logged under the tag "Embrace".
 */
package io.embrace.android.embracesdk;

import android.util.Log;
import android.view.View;

public final class ViewSwazzledHooks {

    public static final class OnClickListener {

        public static void _preOnClick(View.OnClickListener listener, View view) {
            Log.d("Embrace", "click " + view.getClass().getName() + " by " + listener.getClass().getName());
        }
    }
}
