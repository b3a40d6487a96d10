// Stand-in for the maio ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package jp.maio.sdk.android;

public class HtmlBasedAdActivity {}
