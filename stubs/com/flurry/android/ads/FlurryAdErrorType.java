/* Stand-in for Flurry's ad error types: what failed, the fetch, the rendering or a click. */
package com.flurry.android.ads;

public enum FlurryAdErrorType
{
    FETCH,
    RENDER,
    CLICK
}
