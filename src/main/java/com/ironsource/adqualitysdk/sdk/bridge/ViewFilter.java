/*
 * View predicate that passes one view, in a single-element list, to a BridgeInvoker using the
 * BridgeContext and its scope. It accepts the view when the returned value reports isTrue.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class ViewFilter implements ViewPredicate {
    private BridgeContext bridge;
    private BridgeInvoker invoker;

    ViewFilter(BridgeContext bridge, BridgeInvoker invoker) {
        this.bridge = bridge;
        this.invoker = invoker;
    }

    @Override
    public final boolean test(View view) {
        return this.invoker.invoke(
                BridgeContext.scopeOf(this.bridge),
                this.bridge,
                Collections.singletonList(view)
        ).isTrue();
    }
}
