/*
 * Stand-in for the SponsorPay SDK's entry point (the SDK is not rebuilt here): start keeps the
 * user's credentials, which the mediation adapters read back.
 */
package com.sponsorpay;

import android.content.Context;

public class SponsorPay
{
    private static SPCredentials credentials;

    public static SPCredentials start(String appId, String userId, Context context)
    {
        credentials = new SPCredentials(userId);
        return credentials;
    }

    public static SPCredentials getCurrentCredentials()
    {
        if (credentials == null)
        {
            throw new IllegalStateException("SponsorPay.start must be called first");
        }
        return credentials;
    }
}
