/*
 * Stand-in for the ironSource mediation SDK (outside code, an ad service, not rebuilt here):
 * told of a banner adapter's load and clicks.
 */
package com.ironsource.mediationsdk.adunit.adapter.listener;

import android.view.View;
import android.widget.FrameLayout;

public interface BannerAdListener
{
    void onAdLoadSuccess(View adView, FrameLayout.LayoutParams layoutParams);

    void onAdLoadFailed(int errorCode, String errorMessage);

    void onAdClicked();
}
