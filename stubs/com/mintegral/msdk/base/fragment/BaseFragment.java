// Stand-in for the Mintegral ad SDK's BaseFragment (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.base.fragment;

public class BaseFragment {
}
