/*
 * Stand-in for the ironSource mediation SDK (outside code, an ad service, not rebuilt here):
 * what the mediation hands an adapter for one call: the network's configuration and, for a
 * bidding network, the winning bid response.
 */
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Map;

public class AdData
{
    private final String serverData;
    private final Map<String, Object> configuration;

    public AdData(String serverData, Map<String, Object> configuration)
    {
        this.serverData = serverData;
        this.configuration = configuration;
    }

    public String getServerData()
    {
        return serverData;
    }

    public Map<String, Object> getConfiguration()
    {
        return configuration;
    }
}
