/* Stand-in for the old Supersonic SSA SDK's rewarded-video callbacks. */
package com.supersonicads.sdk.listeners;

import com.supersonicads.sdk.data.AdUnitsReady;

public interface OnRewardedVideoListener
{
    void onRVInitSuccess(AdUnitsReady adUnitsReady);
    void onRVInitFail(String description);
    void onRVNoMoreOffers();
    void onRVAdCredited(int credits);
    void onRVAdClosed();
    void onRVGeneric(String name, String value);
}
