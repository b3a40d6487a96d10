/*
 * Stand-in for the ironSource mediation SDK (outside code, an ad service, not rebuilt here):
 * told how a network adapter's initialisation went.
 */
package com.ironsource.mediationsdk.adunit.adapter.listener;

public interface NetworkInitializationListener
{
    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMessage);
}
