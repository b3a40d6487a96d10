/*
 * Stand-in for the ironSource mediation SDK (outside code, an ad service, not rebuilt here):
 * the size, in dp, of the banner the mediation asks an adapter for.
 */
package com.ironsource.mediationsdk;

public class ISBannerSize
{
    private final int width;
    private final int height;

    public ISBannerSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
