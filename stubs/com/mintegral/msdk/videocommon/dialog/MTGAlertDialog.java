// Stand-in for the Mintegral ad SDK's MTGAlertDialog (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.videocommon.dialog;

public class MTGAlertDialog {
}
