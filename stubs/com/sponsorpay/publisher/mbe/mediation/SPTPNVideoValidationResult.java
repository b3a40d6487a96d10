/* Stand-in for the SponsorPay mediation SDK's answers to a video availability check. */
package com.sponsorpay.publisher.mbe.mediation;

public enum SPTPNVideoValidationResult
{
    SPTPNValidationSuccess,
    SPTPNValidationNoVideoAvailable
}
