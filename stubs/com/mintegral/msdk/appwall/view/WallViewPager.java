// Stand-in for the Mintegral ad SDK's WallViewPager (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.appwall.view;

public class WallViewPager {
}
