/*
 * Stand-in for the ironSource mediation SDK (outside code, an ad service, not rebuilt here):
 * the settings of an ad network, handed to its banner and rewarded adapters.
 */
package com.ironsource.mediationsdk.model;

public class NetworkSettings
{
}
