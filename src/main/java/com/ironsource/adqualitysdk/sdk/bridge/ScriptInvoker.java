/*
 * Turns web view lifecycle callbacks into chain events posted to a BridgeContext. Each
 * Object-typed callback casts its arguments to WebView and Activity and calls one typed overload.
 * Each typed overload builds an event name from a decoded prefix and a decoded suffix of its own.
 * It then calls sendScript, which posts that name with the callback's JSON, web view, optional
 * extra object and activity. Two static counters are changed on almost every call and are shared
 * by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class ScriptInvoker extends WebViewCallbacks {
    /**
     * Shared decoding key that decodeString mixes into every character it produces.
     */
    private static long cipherKey = -412899749616523465L;
    /**
     * counterA and counterB always stay in 0..127. Each update adds a positive constant to one
     * counter and stores the sum modulo 128 in a counter. For example, counterB 0 plus 95 stores
     * 95 in counterA.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    private BridgeContext bridge;
    /**
     * Given to every chain event this class posts as the third argument of postChainEvent, fixed
     * when the object is built.
     */
    private boolean flag;

    ScriptInvoker(BridgeContext bridge, boolean onclick) {
        this.bridge = bridge;
        this.flag = onclick;
    }

    @Override
    public final void onStart(JSONObject json, Object obj, Object obj2) {
        int i = counterB + 95;
        counterA = i % 128;
        boolean bl = i % 2 == 0;
        // The casts throw ClassCastException when the framework passes anything other than a
        // WebView and an Activity, before any event is posted.
        this.onStart(json, (WebView) obj, (Activity) obj2);
        if (bl) {
            int i2 = 63 / 0;
        }
    }

    @Override
    public final void onStop(JSONObject json, Object webView, Object activity) {
        int i = counterB + 27;
        counterA = i % 128;
        boolean z = i % 2 == 0;
        this.onStop(json, (WebView) webView, (Activity) activity);
        if (z) {
            int i2 = 79 / 0;
        }
        int i3 = counterB + 19;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        ((ScriptInvoker) null).superHashCode();
    }

    @Override
    public final void onCreate(JSONObject json, Object webView, Object activity) {
        int i = counterA + 57;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        this.onCreate(json, (WebView) webView, (Activity) activity);
        if (z) {
            int i2 = 34 / 0;
        }
        int i3 = counterA + 125;
        counterB = i3 % 128;
        if (i3 % 2 != 0) {
            ((ScriptInvoker) null).superHashCode();
        }
    }

    /**
     * Despite its name, this four-argument onCreate forwards to the four-argument typed onStart.
     */
    @Override
    public final void onCreate(JSONObject json, Object webView, Object handler, Object activity) {
        int i = counterB + 95;
        counterA = i % 128;
        int i1 = i % 2;
        this.onStart(json, (WebView) webView, handler, (Activity) activity);
        int i2 = counterA + 89;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            ((ScriptInvoker) null).superHashCode();
        }
    }

    /**
     * The Object-typed callbacks do not always map to typed methods of the same name. This
     * onResume calls typed onPause, and onPause calls typed onResume. The four-argument onResume
     * and onPause call typed onPause and onStop. Changing one typed method can therefore change a
     * callback with a different name.
     */
    @Override
    public final void onResume(JSONObject json, Object webView, Object activity) {
        int i = counterA + 105;
        counterB = i % 128;
        int i1 = i % 2;
        this.onPause(json, (WebView) webView, (Activity) activity);
        int i2 = counterB + 53;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((ScriptInvoker) null).superHashCode();
    }

    @Override
    public final void onResume(JSONObject json, Object webView, Object handler, Object activity) {
        int i = counterA + 83;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        this.onPause(json, (WebView) webView, handler, (Activity) activity);
        if (z) {
            ((ScriptInvoker) null).superHashCode();
        }
    }

    @Override
    public final void onPause(JSONObject json, Object webView, Object activity) {
        int i = counterB + 25;
        counterA = i % 128;
        boolean z = i % 2 == 0;
        this.onResume(json, (WebView) webView, (Activity) activity);
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onPause(JSONObject json, Object webView, Object handler, Object activity) {
        int i = counterA + 109;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        this.onStop(json, (WebView) webView, handler, (Activity) activity);
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Each typed overload differs only in the encoded suffix it decodes and in whether it passes
     * an extra object. The three-argument ones pass null in its place.
     */
    @Override
    public final void onStart(JSONObject json, WebView webView, Activity activity) {
        int i = counterA + 83;
        counterB = i % 128;
        sendScript(decodeString("",
                i % 2 != 0 ? 1 % (KeyEvent.getMaxKeyCode() >>> 43) : 1 - (KeyEvent.getMaxKeyCode() >> 16))
                .intern(), json, webView, null, activity);
    }

    @Override
    public final void onResume(JSONObject jSONObject, WebView webView, Activity activity) {
        int i = counterA + 79;
        counterB = i % 128;
        int i1 = i % 2;
        sendScript(decodeString("", Gravity.getAbsoluteGravity(0, 0) + 1).intern(), jSONObject, webView, null, activity);
        int i2 = counterA + 15;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onStop(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        int i = counterA + 17;
        counterB = i % 128;
        int i1 = i % 2;
        sendScript(decodeString("", ExpandableListView.getPackedPositionType(0L) + 1).intern(), jSONObject, webView, obj, activity);
        int i2 = counterB + 27;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onPause(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        int i = counterA + 105;
        counterB = i % 128;
        sendScript(decodeString("",
                i % 2 != 0 ? 1 << Color.blue(1) : Color.blue(0) + 1).intern(), jSONObject, webView, obj, activity);
    }

    @Override
    public final void onCreate(JSONObject json, WebView webView, Activity activity) {
        int i = counterB + 7;
        counterA = i % 128;
        sendScript(decodeString("",
                i % 2 == 0 ? TextUtils.indexOf("", "") * 0 : TextUtils.indexOf("", "") + 1).intern(),
                json, webView, null, activity);
        int i1 = counterA + 67;
        counterB = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void onStop(JSONObject json, WebView webView, Activity activity) {
        int i = counterA + 109;
        counterB = i % 128;
        int i1 = i % 2;
        sendScript(decodeString("", (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern(), json, webView, null, activity);
        int i2 = counterA + 91;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onStart(JSONObject json, WebView webView, Object handler, Activity activity) {
        int i = counterB + 53;
        counterA = i % 128;
        sendScript(decodeString("",
                (i % 2 == 0 ? ViewConfiguration.getLongPressTimeout() >> 116
                : ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern(), json, webView, handler, activity);
        int i1 = counterA + 105;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            return;
        }
        ((ScriptInvoker) null).superHashCode();
    }

    @Override
    public final void onPause(JSONObject json, WebView webView, Activity activity) {
        int i = counterB + 63;
        counterA = i % 128;
        int i1 = i % 2;
        sendScript(decodeString("", 1 - KeyEvent.keyCodeFromString("")).intern(), json, webView, null, activity);
        int i2 = counterA + 105;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            ((ScriptInvoker) null).superHashCode();
        }
    }

    /**
     * Builds the full event name as the shared decoded prefix followed by str, then posts it. The
     * payload list always has four entries in a fixed order: JSON, web view, extra object (null
     * for three-argument callbacks) and activity. Receivers rely on that position order, so it
     * must not change.
     */
    private void sendScript(String str, JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        // false here and the instance flag in the third argument are the reverse of the argument
        // order EventTask uses.
        BridgeContext.postChainEvent(this.bridge,
                decodeString("", 1 - Color.green(0)).intern() + str, this.flag, false,
                Arrays.asList(jSONObject, webView, obj, activity));
        int i = counterA + 39;
        counterB = i % 128;
        int i1 = i % 2;
    }

    // Decodes an obfuscated string literal; the first four chars of the permuted buffer are key material.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // CharPermutation.index and cursor are static fields shared by every decoder. Without this
        // lock, two threads decoding at once would overwrite each other's loop position.
        synchronized (CharPermutation.lock) {
            char[] permute = CharPermutation.permute(cipherKey, charArray, i);
            // The loop starts at 4 so the first four characters stay unchanged and serve as the
            // repeating mask.
            CharPermutation.index = 4;
            while (CharPermutation.index < permute.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                // Each character from position 4 on is XORed with one of the first four characters
                // and with its offset from 4 times the key; index % 4 cycles 0..3. The long result
                // is cast to char, which keeps only the low 16 bits.
                permute[CharPermutation.index] = (char) (int) (permute[CharPermutation.index] ^ permute[CharPermutation.index % 4] ^ CharPermutation.cursor * cipherKey);
                CharPermutation.index++;
            }
            // The result is four characters shorter than the permuted buffer because its first
            // four characters are skipped.
            result = new String(permute, 4, permute.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
