/*
 * Stand-in for the ironSource mediation SDK (outside code, an ad service, not rebuilt here):
 * a network's rewarded video adapter, created by class name with the network's settings.
 */
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

public abstract class BaseRewardedVideo<Adapter extends BaseAdapter>
{
    public BaseRewardedVideo(NetworkSettings networkSettings)
    {
    }

    public abstract void loadAd(AdData adData, Activity activity, RewardedVideoAdListener listener);

    public abstract void showAd(AdData adData, RewardedVideoAdListener listener);

    public abstract boolean isAdAvailable(AdData adData);

    /** The mediation is done with the ad. */
    public void releaseMemory()
    {
    }
}
