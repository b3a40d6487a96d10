/* Stand-in for the old Supersonic SSA SDK's report of how many rewarded-video ad units are ready. */
package com.supersonicads.sdk.data;

public class AdUnitsReady
{
    private final int numOfAdUnits;

    public AdUnitsReady(int numOfAdUnits)
    {
        this.numOfAdUnits = numOfAdUnits;
    }

    public String getNumOfAdUnits()
    {
        return Integer.toString(numOfAdUnits);
    }
}
