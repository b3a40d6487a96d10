/*
 * Stand-in for the SponsorPay mediation SDK's rewarded video (brand engage) adapter base. The SDK
 * asks it for videos and starts one; the events the adapter sends are logged under the tag
 * "SponsorPay" as "<network> video: <event>".
 */
package com.sponsorpay.publisher.mbe.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.sponsorpay.mediation.SPMediationAdapter;

public abstract class SPBrandEngageMediationAdapter<V extends SPMediationAdapter>
{
    protected V mAdapter;
    private boolean videoPlayed;

    public SPBrandEngageMediationAdapter(V adapter)
    {
        mAdapter = adapter;
    }

    public String getName()
    {
        return mAdapter.getName();
    }

    public abstract void videosAvailable(Context context);

    public abstract void startVideo(Activity activity);

    protected void sendValidationEvent(SPTPNVideoValidationResult result)
    {
        fire("validation " + result);
    }

    protected void notifyVideoStarted()
    {
        videoPlayed = false;
        fire("started");
    }

    protected void setVideoPlayed()
    {
        videoPlayed = true;
        fire("played");
    }

    /** A video closed after it played to the end earns the reward; one closed earlier is aborted. */
    protected void notifyCloseEngagement()
    {
        fire(videoPlayed ? "closed, finished" : "closed, aborted");
    }

    protected void notifyVideoError()
    {
        fire("error");
    }

    private void fire(String event)
    {
        Log.i("SponsorPay", getName() + " video: " + event);
    }
}
