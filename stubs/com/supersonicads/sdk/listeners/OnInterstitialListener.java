/* Stand-in for the old Supersonic SSA SDK's interstitial callbacks. */
package com.supersonicads.sdk.listeners;

public interface OnInterstitialListener
{
    void onISInitSuccess();
    void onISInitFail(String description);
    void onISLoaded();
    void onISLoadedFail(String description);
    void onISGeneric(String name, String value);
    void onISAdClosed();
}
