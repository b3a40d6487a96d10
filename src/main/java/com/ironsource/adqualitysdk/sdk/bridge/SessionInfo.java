/*
 * Exposes the current session from the shared SessionManager: the session id, and the session's
 * start time and touch count written into a report JSON object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The current usage session (SessionManager) as report fields. */
public final class SessionInfo {
    public static String getSessionId() {
        return SessionManager.getInstance().getSessionId();
    }

    public static void appendSessionInfo(Context context, JSONObject json) throws JSONException {
        // getStats copies the counters under the manager's lock, so both fields come from one
        // moment.
        SessionStats stats = SessionManager.getInstance().getStats();
        json.put("sessionStart", stats.getStartTime());
        json.put("sessionTouches", stats.getAttempts());
    }
}
