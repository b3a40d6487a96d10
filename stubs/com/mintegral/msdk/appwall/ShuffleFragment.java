// Stand-in for the Mintegral ad SDK's ShuffleFragment (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.appwall;

public class ShuffleFragment {
}
