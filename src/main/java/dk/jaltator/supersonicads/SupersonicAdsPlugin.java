/*
 * Bridges the Supersonic Ads SDK to Unity. onCreate creates an SSAPublisher bound to the activity,
 * and the resume, pause and destroy callbacks forward to it when it is set. The private init, load
 * and show methods post the SDK calls to the UI thread and pass this plugin as the listener. The
 * SDK then reports through the onIS and onRV callbacks, and most of them relay to the Unity object
 * "SupersonicAdsAndroidManager" with a message name and a string argument, empty when there is no
 * data. Each constructor call overwrites the static instance, so instance() returns the most
 * recently constructed plugin.
 */
package dk.jaltator.supersonicads;

import android.os.Bundle;
import android.util.Log;

import com.supersonicads.sdk.SSAFactory;
import com.supersonicads.sdk.SSAPublisher;
import com.supersonicads.sdk.data.AdUnitsReady;
import com.supersonicads.sdk.listeners.OnInterstitialListener;
import com.supersonicads.sdk.listeners.OnRewardedVideoListener;

import dk.jaltator.player.Plugin;

public class SupersonicAdsPlugin extends Plugin implements OnInterstitialListener, OnRewardedVideoListener {

    public static String TAG = "dk.jaltator.supersonicads.SupersonicAdsPlugin";
    /**
     * Assigned by every constructor call, not only by instance().
     */
    private static SupersonicAdsPlugin _instance = null;

    private SSAPublisher ssaPublisher;

    public SupersonicAdsPlugin() {
        _instance = this;
    }

    /**
     * A new plugin is created only when none has been constructed yet; otherwise the existing one
     * is returned.
     */
    public static SupersonicAdsPlugin instance() {
        if (_instance == null) {
            _instance = new SupersonicAdsPlugin();
        }
        return _instance;
    }

    /*
     * Lifecycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The publisher is bound to the activity, and the lifecycle methods below skip the SDK
        // while it is still null.
        ssaPublisher = SSAFactory.getPublisherInstance(this.getActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ssaPublisher != null) {
            ssaPublisher.onResume(this.getActivity());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ssaPublisher != null) {
            ssaPublisher.onPause(this.getActivity());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The publisher is released but the field still refers to it afterwards.
        if (ssaPublisher != null) {
            ssaPublisher.release(this.getActivity());
        }
    }


    /*
     * Interstitial/Banner
     */

    private void initInterstitial(final String appKey, final String userID) {
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise, so this method can return before the SDK call is made.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The outer plugin, not the Runnable, is passed as OnInterstitialListener so the
                // onIS callbacks below fire.
                ssaPublisher.initInterstitial(appKey, userID, null, SupersonicAdsPlugin.this);
            }
        });
    }

    private void loadInterstitial() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ssaPublisher.loadInterstitial();
            }
        });
    }

    private void showInterstitial() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ssaPublisher.showInterstitial();
            }
        });
    }

    @Override
    public void onISInitSuccess() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onISInitSuccess");
        }
        // An empty string is sent because this event has no data.
        UnitySendMessage("SupersonicAdsAndroidManager", "interstitialInitSuccess", "");
    }

    @Override
    public void onISInitFail(String description) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onISInitFail - description=" + description);
        }
        // The SDK's failure description is forwarded to Unity unchanged.
        UnitySendMessage("SupersonicAdsAndroidManager", "interstitialInitFail", description);
    }

    @Override
    public void onISLoaded() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onISLoaded");
        }
        UnitySendMessage("SupersonicAdsAndroidManager", "interstitialLoaded", "");
    }

    @Override
    public void onISLoadedFail(String message) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onISLoadedFail - message=" + message);
        }
        UnitySendMessage("SupersonicAdsAndroidManager", "interstitialLoadedFail", message);
    }

    /**
     * Only logged; nothing is sent to Unity for generic interstitial events.
     */
    @Override
    public void onISGeneric(String paramString1, String paramString2) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onISGeneric - paramString1=" + paramString1 + ", paramString2=" + paramString2);
        }
    }

    @Override
    public void onISAdClosed() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onISAdClosed");
        }
        UnitySendMessage("SupersonicAdsAndroidManager", "interstitialAdClosed", "");
    }


    /*
     * Rewarded Video
     */

    private void initVideo(final String appKey, final String userID) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Registers this plugin as OnRewardedVideoListener, so the onRV callbacks below
                // report the result.
                ssaPublisher.initRewardedVideo(appKey, userID, null, SupersonicAdsPlugin.this);
            }
        });
    }

    private void showVideo() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ssaPublisher.showRewardedVideo();
            }
        });
    }

    @Override
    public void onRVInitSuccess(AdUnitsReady adUnitsReady) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onRVInitSuccess");
        }
        // The argument is the SDK's count of ad units reported by AdUnitsReady.
        UnitySendMessage("SupersonicAdsAndroidManager", "videoInitSuccess", adUnitsReady.getNumOfAdUnits());
    }

    @Override
    public void onRVInitFail(String description) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onRVInitFail - description=" + description);
        }
        UnitySendMessage("SupersonicAdsAndroidManager", "videoInitFail", description);
    }

    @Override
    public void onRVNoMoreOffers() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onRVNoMoreOffers");
        }
        // Sent when the SDK reports that no more rewarded video offers are available.
        UnitySendMessage("SupersonicAdsAndroidManager", "videoNoMoreOffers", "");
    }

    @Override
    public void onRVAdCredited(int credits) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onRVAdCredited - credits=" + credits);
        }
        // The credit count is sent as decimal text, so 5 credits arrive as "5".
        UnitySendMessage("SupersonicAdsAndroidManager", "videoCredited", Integer.toString(credits));
    }

    @Override
    public void onRVAdClosed() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onRVAdClosed");
        }
        UnitySendMessage("SupersonicAdsAndroidManager", "videoClosed", "");
    }

    /**
     * Like onISGeneric, this only logs and sends nothing to Unity.
     */
    @Override
    public void onRVGeneric(String paramString1, String paramString2) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "onRVGeneric - paramString1=" + paramString1 + ", paramString2=" + paramString2);
        }
    }

}
