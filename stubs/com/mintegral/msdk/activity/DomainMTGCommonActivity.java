// Stand-in for the Mintegral ad SDK's DomainMTGCommonActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.activity;

public class DomainMTGCommonActivity {
}
