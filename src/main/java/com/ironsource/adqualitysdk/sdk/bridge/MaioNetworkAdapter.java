/*
 * Resolves string keys to classes of the maio SDK, reports maio's SDK version, and supplies one
 * command handler that installs a listener on maio. resolveClass confirms each hashCode candidate
 * with an equals check against a decodeString result, then maps the chosen index to a class, or to
 * null when nothing matches. The handler casts its first argument to MaioAdsListenerInterface and
 * passes it through forwardListener and setListener to MaioAds.setMaioAdsListener. decodeString
 * reads charTable and keyOffset and picks its input by two static flags, working under
 * SharedCounters.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioNetworkAdapter extends AdapterBase {
    /**
     * Shared by all instances. Every update stores a non-negative sum modulo 128, so both counters
     * stay within 0..127.
     */
    private static int tempIndex = 1;
    private static int tempSeed;
    /**
     * Table that decodeString indexes; each decoded char is an entry here minus keyOffset.
     */
    private static char[] charTable = {};
    /**
     * Checked only when useFirstTable is false. If this flag is true, decodeString reads its char
     * array input, and with both flags false it reads the int array.
     */
    private static boolean useInputTable = true;
    private static int keyOffset = 226;
    /**
     * Checked first in decodeString. When true, the byte input is decoded and useInputTable is
     * never consulted.
     */
    private static boolean useFirstTable = true;

    public MaioNetworkAdapter(String name) {
        super(name);
    }

    // Maps an encoded class key to the maio SDK class it stands for.
    @Override
    final Class resolveClass(String str) {
        int target = -1;
        // The hash only picks a candidate case and equals confirms it. A key that matches nothing
        // keeps target at -1.
        switch (str.hashCode()) {
            case -1799290762: {
                if (!str.equals(decodeString(126 - TextUtils.indexOf("", '0', 0), null, null, "").intern())) {
                    break;
                }
                int i = tempSeed + 29;
                tempIndex = i % 128;
                if (i % 2 != 0) {
                    target = 0;
                    break;
                }
                target = 0;
                break;
            }
            case -1455130644:
                if (str.equals(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, null, "").intern())) {
                    target = 2;
                }
                break;
            case -1303622385: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeString(127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, null, "").intern())) {
                    int i = tempIndex + 115;
                    tempSeed = i % 128;
                    target = 7;
                }
                break;
            }
            case -1069735125:
                if (str.equals(decodeString(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "").intern())) {
                    target = 5;
                }
                break;
            case -278703286:
                if (str.equals(decodeString(127 - TextUtils.indexOf("", ""), null, null, "").intern())) {
                    target = 6;
                }
                break;
            case 357386522:
                if (str.equals(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, null, "").intern())) {
                    int i = tempIndex + 45;
                    tempSeed = i % 128;
                    int i2 = i % 2;
                    target = 3;
                }
                break;
            case 1819361677:
                if (str.equals(decodeString(127 - Color.blue(0), null, null, "").intern())) {
                    int i = tempIndex + 73;
                    tempSeed = i % 128;
                    int i2 = i % 2;
                    target = 1;
                }
                break;
            case 1914325723:
                if (str.equals(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, null, null, "").intern())) {
                    target = 4;
                    int i = tempIndex + 99;
                    tempSeed = i % 128;
                    int i2 = i % 2;
                }
                break;
            default:
                break;
        }
        // Indices 1 and 2 share AdFullscreenActivity, 3 and 4 share HtmlBasedAdActivity, and -1
        // returns null.
        switch (target) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override
    public final String getVersion() {
        int i = tempSeed + 101;
        tempIndex = i % 128;
        int i2 = i % 2;
        // Read from MaioAds.getSdkVersion() on each call rather than stored.
        String str = MaioAds.getSdkVersion();
        int i3 = tempSeed + 63;
        tempIndex = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                ((MaioNetworkAdapter) null).superHashCode();
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    @Override
    final Map<String, AdapterBase.MethodHandler> getMethodHandlers() {
        Map<String, AdapterBase.MethodHandler> hashMap = new HashMap<>();
        // The key is decoded with the same expression as the -278703286 case of resolveClass. This
        // handler therefore sits under the key that resolveClass maps to MaioAdsListener.
        hashMap.put(decodeString(127 - TextUtils.indexOf("", ""), null, null, "").intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CommandCallback commandCallback) {
                MaioNetworkAdapter.forwardListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        int i = tempSeed + 63;
        tempIndex = i % 128;
        if (i % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return hashMap;
            } catch (Throwable th) {
                throw th;
            }
        }
        return hashMap;
    }

    /**
     * Hands the listener on to setListener.
     */
    private static void forwardListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = tempIndex + 31;
        tempSeed = i % 128;
        boolean odd = i % 2 != 0;
        setListener(maioAdsListenerInterface);
        if (odd) {
            try {
                ((MaioNetworkAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = tempSeed + 69;
        tempIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        try {
            int i3 = 49 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Registers the listener through the static MaioAds.setMaioAdsListener, not on any adapter
     * instance.
     */
    private static void setListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = tempIndex + 93;
        tempSeed = i % 128;
        int i2 = i % 2;
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        int i3 = tempSeed + 9;
        tempIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string literal through the character table.
    private static String decodeString(int i, int[] iArr, String str, String str2) {
        try {
            byte[] bArr = str2 != null ? str2.getBytes("") : null;
            char[] cArr = str != null ? str.toCharArray() : null;
            String result;
            // SharedCounters.counterA and counterB are shared statics used as loop index and
            // length, so the lock keeps concurrent decodes from clobbering them. The table and
            // offset are copied to locals before use.
            synchronized (SharedCounters.lock) {
                char[] table = charTable;
                int offset = keyOffset;
                if (useFirstTable) {
                    char[] decoded = new char[SharedCounters.counterB = bArr.length];
                    SharedCounters.counterA = 0;
                    while (SharedCounters.counterA < SharedCounters.counterB) {
                        decoded[SharedCounters.counterA] = (char) (table[bArr[SharedCounters.counterB - 1 - SharedCounters.counterA] + i] - offset);
                        SharedCounters.counterA++;
                    }
                    return new String(decoded);
                }
                if (useInputTable) {
                    char[] decoded = new char[SharedCounters.counterB = cArr.length];
                    SharedCounters.counterA = 0;
                    while (SharedCounters.counterA < SharedCounters.counterB) {
                        // Here the input char minus i selects the table entry.
                        decoded[SharedCounters.counterA] = (char) (table[cArr[SharedCounters.counterB - 1 - SharedCounters.counterA] - i] - offset);
                        SharedCounters.counterA++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[SharedCounters.counterB = iArr.length];
                SharedCounters.counterA = 0;
                while (SharedCounters.counterA < SharedCounters.counterB) {
                    decoded[SharedCounters.counterA] = (char) (table[iArr[SharedCounters.counterB - 1 - SharedCounters.counterA] - i] - offset);
                    SharedCounters.counterA++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable th) {
            // Any failure, checked exceptions included, propagates unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Throws its argument as is through an unchecked cast to T, so checked exceptions pass without
     * being declared. The RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
