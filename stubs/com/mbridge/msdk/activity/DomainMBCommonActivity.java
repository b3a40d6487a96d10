// Stand-in for the MBridge ad SDK's DomainMBCommonActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.activity;

public class DomainMBCommonActivity {
}
