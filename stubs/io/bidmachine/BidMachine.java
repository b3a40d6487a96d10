// Stand-in for the BidMachine ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package io.bidmachine;

public class BidMachine {}
