/*
 * Entry points the script bridge calls to read session, configuration, activity and identifier
 * values, to send events and to register JSON processors. Most methods take their value from the
 * BridgeContext, from a singleton (SdkHolder, ConfigManager, SessionManager, ActivityHolder) or
 * from a newly built service object. Around each read they advance the two static counters
 * opCounter and branchCounter, always reducing them modulo 128, so both stay in 0..127. The
 * counters are plain statics with no lock, so which branch a call takes depends on every earlier
 * call from any thread. decodeString keeps its working state in SharedValues and holds
 * SharedValues.lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class BridgeFunctions extends BaseCommand {

    // Rolling counters that pick between branches; some of those branches throw.
    private static int opCounter = 1;
    /**
     * Subtracted from every character in decodeString after the seed is added.
     */
    private static int charKey = 175;
    /**
     * Starts at 0 as an unset int, which is the value the first dispatchEvent call reads.
     */
    private static int branchCounter;

    public static Object dispatchEvent(BridgeContext bridgeContext, List<Object> args) {
        int next = branchCounter + 1;
        // Worked trace: with branchCounter at 0, next is 1, opCounter becomes 1, and since 1 is
        // odd the first branch runs.
        opCounter = next % 128;
        String string;
        Object argument;
        if (next % 2 != 0) {
            // On this path the event name is taken from index 0 and the JSON payload from index 1,
            // and both are then passed to the context's sendJson.
            string = getArgument(args, 0, String.class);
            argument = getArgument(args, 1, JSONObject.class);
        } else {
            string = getArgument(args, 0, String.class);
            argument = getArgument(args, 0, JSONObject.class);
        }
        bridgeContext.sendJson(string, (JSONObject) argument);
        return null;
    }

    public final Object dispatchCallback(List<Object> args) {
        // The event name is at index 0, and getArgumentsFrom collects everything from index 1
        // onward as the event's own arguments.
        String eventName = getArgument(args, 0, String.class);
        List<Object> eventArgs = getArgumentsFrom(args, 1);
        Initializer initializer = SdkHolder.getInstance().getInitializer();
        // If SdkHolder has no Initializer yet, the event is dropped and only the counters move.
        if (initializer != null) {
            initializer.dispatch(eventName, eventArgs);
            int next = branchCounter + 123;
            opCounter = next % 128;
        }
        int next = opCounter + 27;
        branchCounter = next % 128;
        return null;
    }

    public final Object registerListener(BridgeContext bridgeContext, List<Object> args, ScriptScope environment) {
        // A null invoker registers nothing, and the method goes straight to the counter update.
        BridgeInvoker invoker = getArgument(args, 0, BridgeInvoker.class);
        if (invoker != null) {
            // Each later process(name, data) call runs the script function in the captured
            // environment with the two-element list [name, data]. The result is then cast to
            // JSONObject, so the script must return a JSON object or null.
            bridgeContext.addProcessor(new JsonProcessor() {
                @Override
                public final JSONObject process(String name, JSONObject data) {
                    List<Object> list = Arrays.asList(new Object[]{name, data});
                    return (JSONObject) invoker.invoke(environment, bridgeContext, list).getResult();
                }
            });
            int next = opCounter + 61;
            branchCounter = next % 128;
        }
        int next = opCounter + 31;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            return null;
        }
        int failure = 26 / 0;
        return null;
    }

    public static long getTimestamp() {
        int next = branchCounter + 31;
        opCounter = next % 128;
        long timestamp;
        if (next % 2 == 0) {
            // The value is wall-clock milliseconds from JsonUtils, not the uptime clock that
            // AndroidFunctions.getUptime reads.
            timestamp = JsonUtils.currentTimeMillis();
            int length = ((Object[]) null).length;
        } else {
            timestamp = JsonUtils.currentTimeMillis();
        }
        return timestamp;
    }

    public static Object getSession(BridgeContext bridgeContext) {
        int next = branchCounter + 19;
        opCounter = next % 128;
        boolean trap = next % 2 == 0;
        // Returns the context's TaskManager typed as Object, so script code sees it as an opaque
        // handle.
        TaskManager sessionObj = bridgeContext.getTaskManager();
        if (trap) {
            ((BridgeFunctions) null).superHashCode();
        }
        next = branchCounter + 83;
        opCounter = next % 128;
        if (next % 2 == 0) {
            ((BridgeFunctions) null).superHashCode();
        }
        return sessionObj;
    }

    public static Object getContext(BridgeContext bridgeContext) {
        int next = branchCounter + 73;
        opCounter = next % 128;
        boolean trap = next % 2 == 0;
        Context context = bridgeContext.getContext();
        if (trap) {
            ((BridgeFunctions) null).superHashCode();
        }
        next = branchCounter + 17;
        opCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    public static long getStartTime() {
        int next = opCounter + 111;
        branchCounter = next % 128;
        // The start time comes from the same SessionManager stats object that getMetrics reads.
        long startTime = getSessionStats().getStartTime();
        next = opCounter + 49;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            return startTime;
        }
        ((BridgeFunctions) null).superHashCode();
        return startTime;
    }

    public static JSONObject getMetrics() {
        int next = opCounter + 3;
        branchCounter = next % 128;
        SessionStats stats = getSessionStats();
        // The four figures are passed in the order attempts, errors, start time, end time, all
        // read from one stats object.
        JSONObject metrics = JsonHelper.buildMetrics(stats.getAttempts(), stats.getErrors(), stats.getStartTime(), stats.getEndTime());
        next = branchCounter + 63;
        opCounter = next % 128;
        if (next % 2 == 0) {
            int failure = 91 / 0;
        }
        return metrics;
    }

    public static JSONObject getConfigJson() {
        int next = branchCounter + 73;
        opCounter = next % 128;
        // This method has no branch on the counters, so its result depends only on ConfigManager.
        JSONObject configJson = ConfigManager.getInstance().getConfigJson();
        next = branchCounter + 113;
        opCounter = next % 128;
        return configJson;
    }

    public static JSONObject getExtras(BridgeContext bridgeContext) {
        int next = opCounter + 89;
        branchCounter = next % 128;
        boolean trap = next % 2 != 0;
        JSONObject extras = bridgeContext.getExtras();
        if (trap) {
            ((BridgeFunctions) null).superHashCode();
        }
        next = opCounter + 61;
        branchCounter = next % 128;
        return extras;
    }

    public static Activity getCurrentActivity() {
        int next = branchCounter + 75;
        opCounter = next % 128;
        Activity activity;
        if (next % 2 == 0) {
            // Both branches read the same ActivityHolder singleton, so the activity returned does
            // not depend on the counter.
            activity = ActivityHolder.getInstance().getActivity();
            ((BridgeFunctions) null).superHashCode();
        } else {
            activity = ActivityHolder.getInstance().getActivity();
        }
        next = branchCounter + 125;
        opCounter = next % 128;
        if (next % 2 != 0) {
            return activity;
        }
        int length = ((Object[]) null).length;
        return activity;
    }

    /**
     * Private helper shared by getStartTime and getMetrics; it returns SessionManager's stats
     * object.
     */
    private static SessionStats getSessionStats() {
        int next = opCounter + 43;
        branchCounter = next % 128;
        SessionStats stats;
        if (next % 2 == 0) {
            stats = SessionManager.getInstance().getStats();
        } else {
            stats = SessionManager.getInstance().getStats();
            ((BridgeFunctions) null).superHashCode();
        }
        next = branchCounter + 79;
        opCounter = next % 128;
        if (next % 2 == 0) {
            ((BridgeFunctions) null).superHashCode();
        }
        return stats;
    }

    public static DatabaseService getDatabase() {
        // Each call builds a new DatabaseService and nothing is cached, so a caller that needs
        // shared state must keep the returned object.
        DatabaseService database = new DatabaseService();
        int next = branchCounter + 39;
        opCounter = next % 128;
        return database;
    }

    public static Bridge getBridge() {
        // As with getDatabase, a new Bridge is built on every call.
        Bridge bridge = new Bridge();
        int next = branchCounter + 85;
        opCounter = next % 128;
        return bridge;
    }

    public static PageLoader getLoader() {
        // A new PageLoader is built on every call.
        PageLoader loader = new PageLoader();
        int next = branchCounter + 123;
        opCounter = next % 128;
        return loader;
    }

    public static BroadcastHandler getHandler() {
        // A new BroadcastHandler is built on every call.
        BroadcastHandler handler = new BroadcastHandler();
        int next = branchCounter + 111;
        opCounter = next % 128;
        if (next % 2 == 0) {
            ((BridgeFunctions) null).superHashCode();
        }
        return handler;
    }

    public static String getSessionId(BridgeContext bridgeContext) {
        int next = opCounter + 19;
        branchCounter = next % 128;
        boolean trap = next % 2 != 0;
        // The session id is read from the context's TaskManager on each call rather than stored
        // here.
        String sessionId = bridgeContext.getTaskManager().getSessionId();
        if (trap) {
            ((BridgeFunctions) null).superHashCode();
        }
        return sessionId;
    }

    public static String getAppId(BridgeContext bridgeContext) {
        int next = opCounter + 65;
        branchCounter = next % 128;
        boolean trap = next % 2 != 0;
        // The app id is read from the same TaskManager that getSessionId and getDeviceId use.
        String appId = bridgeContext.getTaskManager().getAppId();
        if (trap) {
            int failure = 34 / 0;
        }
        next = branchCounter + 7;
        opCounter = next % 128;
        if (next % 2 == 0) {
            int failure = 52 / 0;
        }
        return appId;
    }

    public static String getDeviceId(BridgeContext bridgeContext) {
        int next = opCounter + 79;
        branchCounter = next % 128;
        String deviceId = bridgeContext.getTaskManager().getDeviceId();
        next = branchCounter + 111;
        opCounter = next % 128;
        if (next % 2 != 0) {
            return deviceId;
        }
        int failure = 66 / 0;
        return deviceId;
    }

    public static String getUserId(BridgeContext bridgeContext) {
        int next = branchCounter + 77;
        opCounter = next % 128;
        // Despite the method name, the value returned is the TaskManager's package name.
        String packageName = bridgeContext.getTaskManager().getPackageName();
        next = branchCounter + 109;
        opCounter = next % 128;
        return packageName;
    }

    public static String getSessionToken(BridgeContext bridgeContext) {
        int next = opCounter + 1;
        branchCounter = next % 128;
        // The value returned is the ad context's click URL.
        String clickUrl = bridgeContext.getAdContext().getClickUrl();
        next = branchCounter + 71;
        opCounter = next % 128;
        if (next % 2 != 0) {
            return clickUrl;
        }
        int length = ((Object[]) null).length;
        return clickUrl;
    }

    public static String getSdkVersion() {
        int next = opCounter + 87;
        branchCounter = next % 128;
        String sdkVersion;
        if (next % 2 == 0) {
            sdkVersion = IronSourceAdQuality.getSDKVersion();
        } else {
            sdkVersion = IronSourceAdQuality.getSDKVersion();
            int length = ((Object[]) null).length;
        }
        next = branchCounter + 73;
        opCounter = next % 128;
        return sdkVersion;
    }

    public static String getAdTypeName(List<Object> args) {
        int next = opCounter + 79;
        branchCounter = next % 128;
        // Reads the Integer at index 0, maps it with ISAdQualityAdType.fromInt, and lowercases the
        // enum constant's name using the default locale; for example, a constant named BANNER
        // would give "banner".
        String name = ISAdQualityAdType.fromInt(getArgument(args, 0, Integer.class).intValue()).name().toLowerCase();
        next = opCounter + 21;
        branchCounter = next % 128;
        return name;
    }

    public static boolean isEnabled() {
        int next = branchCounter + 71;
        opCounter = next % 128;
        // All three configuration getters below read the ConfigManager singleton on each call and
        // do not cache the values here.
        boolean enabled = ConfigManager.getInstance().isEnabled();
        next = branchCounter + 63;
        opCounter = next % 128;
        return enabled;
    }

    public static boolean isConsentGiven() {
        int next = opCounter + 13;
        branchCounter = next % 128;
        boolean consentGiven = ConfigManager.getInstance().isConsentGiven();
        next = opCounter + 65;
        branchCounter = next % 128;
        return consentGiven;
    }

    public static double getMemoryRatio() {
        int next = opCounter + 3;
        branchCounter = next % 128;
        // Returned as a double straight from ConfigManager, with no clamping.
        double memoryRatio = ConfigManager.getInstance().getMemoryRatio();
        next = branchCounter + 29;
        opCounter = next % 128;
        return memoryRatio;
    }

    // Shifts each character, rotates the result left and optionally reverses it.
    private static String decodeString(int shift, int length, String input, int seed, boolean reverse) {
        // The loop length comes from the length parameter and not from the input, so the input
        // must have at least that many characters.
        char[] text = input != null ? input.toCharArray() : null;
        String decoded;
        // index, currentChar and rotation are shared statics in SharedValues. Holding the lock
        // keeps two concurrent calls from overwriting each other's loop position.
        synchronized (SharedValues.lock) {
            char[] result = new char[length];
            SharedValues.index = 0;
            while (SharedValues.index < length) {
                SharedValues.currentChar = text[SharedValues.index];
                // Each output character is the input character plus seed minus charKey, using
                // 16-bit char arithmetic that wraps. For example, with a seed of 175 and charKey
                // at 175, every character comes out unchanged.
                result[SharedValues.index] = (char) (SharedValues.currentChar + seed);
                result[SharedValues.index] -= charKey;
                SharedValues.index++;
            }

            // This rotates left by shift positions and requires shift to be no more than length.
            // Trace with "abcde" and a shift of 2: temp holds "abcde", "ab" is copied to positions
            // 3..4, and "cde" is copied to 0..2, giving "cdeab".
            if (shift > 0) {
                SharedValues.rotation = shift;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - SharedValues.rotation, SharedValues.rotation);
                System.arraycopy(temp, SharedValues.rotation, result, 0, length - SharedValues.rotation);
            }

            // Reversal happens after the rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                SharedValues.index = 0;
                while (SharedValues.index < length) {
                    reversed[SharedValues.index] = result[length - SharedValues.index - 1];
                    SharedValues.index++;
                }
                result = reversed;
            }

            decoded = new String(result);
        }
        return decoded;
    }

    public static Object logMessage(List<Object> args) {
        int next = branchCounter + 37;
        opCounter = next % 128;
        // The tag parameters are built from runtime values. Scroll friction and elapsed CPU time
        // are each reduced to their sign (-1, 0 or 1) before being added to fixed bases.
        int shift = 4 - View.MeasureSpec.getSize(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Logs the String at index 0 at info level, with the decoded and interned tag as the first
        // argument.
        AdQualityLogger.logInfo(decodeString(shift, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11,
                "",
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 268, true).intern(),
                getArgument(args, 0, String.class));
        next = branchCounter + 117;
        opCounter = next % 128;
        return null;
    }

    /**
     * Calls the superclass hashCode, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
