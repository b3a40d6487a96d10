// Stand-in for the Mintegral ad SDK's CommonJumpLoader (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.click;

public class CommonJumpLoader {
}
