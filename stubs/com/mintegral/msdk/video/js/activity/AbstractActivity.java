// Stand-in for the Mintegral ad SDK's AbstractActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.video.js.activity;

public class AbstractActivity {
}
