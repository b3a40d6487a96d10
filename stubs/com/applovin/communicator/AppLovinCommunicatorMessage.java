// Stand-in for the AppLovin ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {}
