// Stand-in for the Mintegral ad SDK's AppReceiver (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.click;

public class AppReceiver {
}
