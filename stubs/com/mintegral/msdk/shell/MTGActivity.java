// Stand-in for the Mintegral ad SDK's MTGActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.shell;

public class MTGActivity {
}
