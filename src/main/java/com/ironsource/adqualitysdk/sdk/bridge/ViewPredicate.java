package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Predicate contract for evaluating Android views.
 */
public interface ViewPredicate {

    /**
     * Evaluates whether the provided view matches a custom condition.
     *
     * @param view view under inspection
     * @return {@code true} when the view matches the predicate
     */
    boolean test(View view);
}
