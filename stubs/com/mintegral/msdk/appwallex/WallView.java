// Stand-in for the Mintegral ad SDK's WallView (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.appwallex;

public class WallView {
}
