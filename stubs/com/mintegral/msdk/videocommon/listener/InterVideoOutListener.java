// Stand-in for the Mintegral ad SDK's InterVideoOutListener (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.videocommon.listener;

public class InterVideoOutListener {
}
