// Stand-in for the Mintegral ad SDK's MTGAuthorityActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.mtgjscommon.authority.activity;

public class MTGAuthorityActivity {
}
