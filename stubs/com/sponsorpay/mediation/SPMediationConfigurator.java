/*
 * Stand-in for the SponsorPay mediation SDK's configurator: each network's settings, by key, as
 * the host sets them. A missing key, or a value of another type, reads as null.
 */
package com.sponsorpay.mediation;

import java.util.HashMap;
import java.util.Map;

public class SPMediationConfigurator
{
    private static final Map<String, Map<String, Object>> configurations = new HashMap<String, Map<String, Object>>();

    public static void setConfiguration(String network, Map<String, Object> configuration)
    {
        configurations.put(network, new HashMap<String, Object>(configuration));
    }

    public static <T> T getConfiguration(String network, String key, Class<T> type)
    {
        Map<String, Object> configuration = configurations.get(network);
        Object value = configuration == null ? null : configuration.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
