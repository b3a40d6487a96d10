// Stand-in for the Mintegral ad SDK's VideoWebViewActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.video.js.activity;

public class VideoWebViewActivity {
}
