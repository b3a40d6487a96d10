// Stand-in for the MBridge ad SDK's BaseFragment (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.foundation.fragment;

public class BaseFragment {
}
