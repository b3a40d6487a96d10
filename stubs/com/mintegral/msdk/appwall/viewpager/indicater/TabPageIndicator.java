// Stand-in for the Mintegral ad SDK's TabPageIndicator (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.appwall.viewpager.indicater;

public class TabPageIndicator {
}
