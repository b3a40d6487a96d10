// Stand-in for the Mintegral ad SDK's a (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.system;

public class a {
    public a() {
    }
}
