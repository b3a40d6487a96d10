// Stand-in for the Mintegral ad SDK's Campaign (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.out;

public class Campaign {
}
