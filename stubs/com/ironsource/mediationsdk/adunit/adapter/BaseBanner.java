/*
 * Stand-in for the ironSource mediation SDK (outside code, an ad service, not rebuilt here):
 * a network's banner adapter, created by class name with the network's settings.
 */
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

public abstract class BaseBanner<Adapter extends BaseAdapter>
{
    public BaseBanner(NetworkSettings networkSettings)
    {
    }

    public abstract void loadAd(AdData adData, Activity activity, ISBannerSize bannerSize, BannerAdListener listener);

    public abstract void destroyAd(AdData adData);
}
