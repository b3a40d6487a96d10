// Stand-in for the Mintegral ad SDK's MintegralClickCTAView (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.video.module;

public class MintegralClickCTAView {
}
