/* Stand-in for the SponsorPay SDK's logger: writes to the Android log. */
package com.sponsorpay.utils;

import android.util.Log;

public class SponsorPayLogger
{
    public static void w(String tag, String message)
    {
        Log.w(tag, message);
    }
}
