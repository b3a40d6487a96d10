/* Stand-in for the SponsorPay SDK's credentials: the user id it was started with. */
package com.sponsorpay;

public class SPCredentials
{
    private final String userId;

    SPCredentials(String userId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return userId;
    }
}
