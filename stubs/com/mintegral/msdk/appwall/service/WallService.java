// Stand-in for the Mintegral ad SDK's WallService (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.appwall.service;

public class WallService {
}
