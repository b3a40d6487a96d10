// Stand-in for the Ogury (Presage) ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package io.presage.common.network.models;

public class RewardItem {}
