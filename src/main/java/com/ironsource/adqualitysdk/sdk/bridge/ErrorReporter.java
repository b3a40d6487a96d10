package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

/**
 * Error reporter para loggear un error recibido desde el bridge.
 */

public final class ErrorReporter extends BaseCommand {

    public static Object reportError(BridgeContext ctx, List<Object> args) {
        String msg = getArg(args, 0, String.class);
        String tag = ctx.getId() + decodeString(623270101 - (ViewConfiguration.getEdgeSlop() >> 16),
                (char) (ImageFormat.getBitsPerPixel(0) + 293), "", "", "\u0000\u0000\u0000\u0000").intern()
                + Integer.toHexString(msg.hashCode());
        Throwable error = getArg(args, 1, Throwable.class);

        if (args.size() > 2) {
            JSONObject data;
            boolean alwaysLog;
            if (isArg(args, 2, JSONObject.class)) {
                data = getArg(args, 2, JSONObject.class);
                if (args.size() > 3 && isArg(args, 3, Boolean.class)) {
                    alwaysLog = getArg(args, 3, Boolean.class);
                } else {
                    alwaysLog = false;
                }
            } else if (isArg(args, 2, Boolean.class)) {
                alwaysLog = getArg(args, 2, Boolean.class);
                data = null;
            } else {
                data = null;
                alwaysLog = false;
            }
            BridgeErrorLogger.log(ctx.getId(), msg, tag, error, data, alwaysLog);
        } else {
            BridgeErrorLogger.log(ctx.getId(), msg, tag, error, null, false);
        }
        return null;
    }

    private static char keyChar = '\u4ab9';
    private static int offset;
    private static long seedLong;

    private static String decodeString(int adjustment, char keyXor, String as, String sm, String data) {
        char[] dataArr = null == data ? null : data.toCharArray();
        char[] keysmArr = null == sm ? null : sm.toCharArray();
        char[] keyasArr = null == as ? null : as.toCharArray();

        synchronized (SharedState2.lock) {
            char[] smArr = keysmArr.clone();
            char[] asArr = dataArr.clone();
            smArr[0] = (char) (keyXor ^ smArr[0]);
            asArr[2] += (char) adjustment;
            int len = keyasArr.length;
            char[] decoded = new char[len];

            SharedState2.index = 0;
            while (SharedState2.index < len) {
                int t1 = (SharedState2.index + 2) % 4;
                int t2 = (SharedState2.index + 3) % 4;
                char tmp = SharedState2.marker = (char) ((smArr[SharedState2.index % 4] * 32718 + asArr[t1]) % 65535);
                asArr[t2] = (char) ((smArr[t2] * 32718 + asArr[t1]) / 65535);
                smArr[t2] = tmp;

                int index = SharedState2.index;
                char c = keyasArr[SharedState2.index];
                decoded[index] = (char) (int) (smArr[t2] ^ c ^ seedLong ^ offset ^ keyChar);
                ++SharedState2.index;
            }

            return new String(decoded);
        }
    }
}
