// Stand-in for the Mintegral ad SDK's MTGImageView (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.widget;

public class MTGImageView {
}
