// Stand-in for the Mintegral ad SDK's BidResponsed (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.mtgbid.out;

public class BidResponsed {
}
