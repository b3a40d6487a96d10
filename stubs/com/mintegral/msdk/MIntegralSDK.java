// Stand-in for the Mintegral ad SDK's MIntegralSDK (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk;

public class MIntegralSDK {
}
