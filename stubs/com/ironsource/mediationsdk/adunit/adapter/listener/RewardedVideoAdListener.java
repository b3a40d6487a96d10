/*
 * Stand-in for the ironSource mediation SDK (outside code, an ad service, not rebuilt here):
 * told of a rewarded video adapter's load, show, reward and close.
 */
package com.ironsource.mediationsdk.adunit.adapter.listener;

public interface RewardedVideoAdListener
{
    void onAdLoadSuccess();

    void onAdLoadFailed(int errorCode, String errorMessage);

    void onAdOpened();

    void onAdShowSuccess();

    void onAdShowFailed(int errorCode, String errorMessage);

    void onAdRewarded();

    void onAdClosed();
}
