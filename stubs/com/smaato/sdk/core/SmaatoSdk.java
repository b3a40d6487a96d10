// Stand-in for the Smaato ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.smaato.sdk.core;

public class SmaatoSdk {}
