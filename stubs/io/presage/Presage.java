// Stand-in for the Ogury (Presage) ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package io.presage;

public class Presage {
    private static final Presage INSTANCE = new Presage();
    public static Presage getInstance() { return INSTANCE; }
}
