/*
 * Maps string names sent across the bridge to classes of the bundled ad SDK, and exposes six
 * accessor functions on its ad objects through a name-keyed handler map. Every lookup name is
 * decoded at call time by either decryptString or decodeChars, each of which reads a static table
 * while holding its own lock. The package-level access* wrappers delegate to private getters that
 * make the actual SDK calls. All static methods also read one of flowCounter or flowSeed, add a
 * constant and store the result modulo 128 in the other, so both counters are state shared by
 * every call in the class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GdtBridgeFunctions extends AdapterBase {
    // Control-flow counters; flowCounter stays even and flowSeed stays odd.
    private static int flowCounter;
    private static int flowSeed = 1;
    /**
     * Source characters for decryptString, which copies a slice of this array chosen by its start
     * and length arguments.
     */
    private static char[] cipherChars = {};
    /**
     * Selects the char-array input path in decodeChars; it is consulted only when useByteSource is
     * false.
     */
    private static boolean useLengthSource = true;
    /**
     * When true, decodeChars decodes from the byte form of its last argument and ignores the other
     * two input paths.
     */
    private static boolean useByteSource = true;
    /**
     * Subtracted from every character that decodeChars looks up in charTable.
     */
    private static int keyOffset = 37;
    /**
     * Lookup table that decodeChars indexes by each input code shifted by its first argument.
     */
    private static char[] charTable = {};

    /**
     * Bridge entry that returns the extra-info map of a loaded ad through getExtraInfo and passes
     * the map back unchanged.
     */
    static Map accessExtraInfo(LiteAbstractAD ad) {
        // Adding a constant and reducing modulo 128 keeps the stored counter in 0..127; for
        // example, flowCounter 60 gives next 133 and flowSeed 5.
        int next = flowCounter + 73;
        flowSeed = next % 128;
        int parity = next % 2 == 0 ? 0 : 1;
        Map<String, Object> map = getExtraInfo(ad);
        if (parity == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Returns the app ID held by an APPStatus through getAppId, then advances flowCounter from
     * flowSeed.
     */
    static String accessAppId(APPStatus status) {
        int next = flowCounter + 27;
        flowSeed = next % 128;
        int parity = next % 2;
        String appId = getAppId(status);
        int after = flowSeed + 77;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return appId;
    }

    /**
     * Returns the interstitial ad's ext map through getExt; the map's key and value types are left
     * raw.
     */
    static Map accessExt(UnifiedInterstitialAD ad) {
        int next = flowSeed + 115;
        flowCounter = next % 128;
        int parity = next % 2 != 0 ? 0 : 1;
        Map map = getExt(ad);
        if (parity == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowSeed + 3;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return map;
    }

    /**
     * Returns the reward video ad's string-to-string exts map through getExts.
     */
    static Map accessExts(RewardVideoAD ad) {
        int next = flowSeed + 117;
        flowCounter = next % 128;
        int parity = next % 2 != 0 ? 1 : 0;
        Map<String, String> map = getExts(ad);
        if (parity == 1) {
            try {
                int quotient = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowSeed + 101;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return map;
    }

    /**
     * Returns the reward ad type code that getRewardAdType reads from the reward video ad.
     */
    static int accessRewardAdType(RewardVideoAD ad) {
        int next = flowSeed + 65;
        flowCounter = next % 128;
        int parity = next % 2 != 0 ? 1 : 0;
        int rewardAdType = getRewardAdType(ad);
        if (parity == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return rewardAdType;
    }

    /**
     * Takes no input and returns the SDK's global ad manager through getAdManager; it is the only
     * bridge function whose handler ignores its argument list.
     */
    static IGDTAdManager accessAdManager() {
        int next = flowSeed + 27;
        flowCounter = next % 128;
        int parity = next % 2;
        IGDTAdManager manager = getAdManager();
        int after = flowSeed + 33;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 21 : 65) != 21) {
            return manager;
        }
        try {
            int quotient = 54 / 0;
            return manager;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes the constructor string straight to AdapterBase and keeps no state of its own.
     */
    public GdtBridgeFunctions(String str) {
        super(str);
    }

    /**
     * Reports the integration version string from SDKStatus, which both branches read in the same
     * way.
     */
    @Override
    public final String getSdkVersion() {
        int next = flowSeed + 103;
        flowCounter = next % 128;
        String integrationSDKVersion;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
            try {
                int quotient = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        }
        return integrationSDKVersion;
    }

    /**
     * Resolves a class name in two stages: a hash switch followed by an exact equals check picks a
     * small index, and a second switch maps that index to a class literal.
     */
    @Override
    final Class resolveClass(String str) {
        // Stays -1 when the hash is unknown or the equals check fails, and -1 falls through to the
        // null result at the end.
        int index = -1;
        int hashCode = str.hashCode();
        int other = 11;
        int one = 1;
        int zero = 0;
        int step;
        // The hash only narrows the candidates; each case still compares against the decoded name,
        // so a colliding string that is not equal leaves index at -1.
        switch (hashCode) {
            case -1950656211:
                if (str.equals(decodeChars(MotionEvent.axisFromString("") + 128, null, null, "").intern())) {
                    index = 5;
                }
                break;
            case -1537668511:
                if (str.equals(decodeChars((ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, null, "").intern())) {
                    int next = flowCounter + 125;
                    flowSeed = next % 128;
                    // Depends on shared counter parity: if flowCounter + 125 is odd, the value is
                    // 0 and index is 13 (UnifiedInterstitialAD); if it is even, index is 106,
                    // which matches no case and resolves to null.
                    index = (next % 2 == 0 ? 1 : zero) != 1 ? 13 : 106;
                }
                break;
            case -1192770783:
                {
                    if ((str.equals(decodeChars(127 - Color.argb(0, 0, 0, 0), null, null, "").intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    int next = flowCounter + 115;
                    flowSeed = next % 128;
                    int parity = next % 2;
                    index = 9;
                    break;
                }
            case -1125491209:
                if (str.equals(decryptString(true, new int[]{}, "").intern())) {
                    int next = flowCounter + 85;
                    flowSeed = next % 128;
                    // Also depends on parity: an even flowCounter + 85 gives 98 and a null result,
                    // while an odd sum gives 25 (ADListener).
                    index = next % 2 == 0 ? 98 : 25;
                }
                break;
            case -1040623465:
                if (str.equals(decryptString(true, new int[]{}, "").intern())) {
                    index = 3;
                    step = flowSeed + 31;
                    flowCounter = step % 128;
                    int parity = step % 2;
                }
                break;
            case -839956733:
                // The 57/59 pair only stands for true or false, so index becomes 18 exactly when
                // the strings are equal.
                if ((str.equals(decryptString(false, new int[]{}, "").intern()) ? 57 : 59) != 59) {
                    index = 18;
                }
                break;
            case -570955421:
                if (str.equals(decryptString(true, new int[]{}, "").intern())) {
                    index = 16;
                }
                break;
            case -427681737:
                {
                    if ((str.equals(decryptString(true, new int[]{}, "").intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    int next = flowSeed + 23;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    index = 20;
                    break;
                }
            case -358530385:
                if (str.equals(decodeChars(View.combineMeasuredStates(0, 0) + 127, null, null, "").intern())) {
                    int next = flowSeed + 1;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    index = 17;
                }
                break;
            case -311779863:
                {
                    if ((str.equals(decodeChars(ExpandableListView.getPackedPositionChild(0L) + 128, null, null, "").intern()) ? 79 : other) != 79) {
                        break;
                    }
                    int next = flowSeed + 13;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    index = 10;
                    break;
                }
            case -301299368:
                if ((str.equals(decryptString(false, new int[]{}, "").intern()) ? 1 : zero) != 1) {
                    break;
                }
                index = 22;
                break;
            case -287046183:
                if (str.equals(decryptString(false, new int[]{}, "").intern())) {
                    index = 11;
                }
                break;
            case -207731435:
                if (str.equals(decodeChars(127 - View.resolveSizeAndState(0, 0, 0), null, null, "").intern())) {
                    index = 8;
                }
                break;
            case 2003474:
                if (str.equals(decryptString(false, new int[]{}, "").intern())) {
                    index = 23;
                }
                break;
            case 167349330:
                if (str.equals(decodeChars(View.resolveSizeAndState(0, 0, 0) + 127, null, null, "").intern())) {
                    index = 1;
                }
                break;
            case 555831221:
                if (str.equals(decodeChars(TextUtils.lastIndexOf("", '0') + 128, null, null, "").intern())) {
                    int next = flowCounter + 53;
                    flowSeed = next % 128;
                    int parity = next % 2;
                    index = 19;
                }
                break;
            case 796884557:
                if (str.equals(decodeChars(KeyEvent.normalizeMetaState(0) + 127, null, null, "").intern())) {
                    index = 7;
                }
                break;
            case 814717722:
                if (str.equals(decryptString(true, new int[]{}, "").intern())) {
                    int next = flowCounter + 35;
                    flowSeed = next % 128;
                    int parity = next % 2;
                    index = 2;
                }
                break;
            case 937653587:
                if (str.equals(decodeChars(TextUtils.getCapsMode("", 0, 0) + 127, null, null, "").intern())) {
                    index = 21;
                }
                break;
            case 1265986405:
                // The test is inverted, so index 6 is set only when str equals the decoded name,
                // because a mismatch yields 65.
                if ((!str.equals(decryptString(true, new int[]{}, "").intern()) ? 65 : zero) != 65) {
                    index = 6;
                }
                break;
            case 1305853839:
                if (str.equals(decryptString(false, new int[]{}, "").intern())) {
                    index = 15;
                }
                break;
            case 1336889139:
                // Here 0 stands for a match, and only a match reaches index 24.
                if ((str.equals(decodeChars(127 - Drawable.resolveOpacity(0, 0), null, null, "").intern()) ? 0 : one) != 0) {
                    break;
                }
                index = 24;
                break;
            case 1773421109:
                if ((str.equals(decryptString(false, new int[]{}, "").intern()) ? 72 : 89) != 72) {
                    break;
                }
                index = 14;
                break;
            case 1874129984:
                if ((str.equals(decryptString(true, new int[]{}, "").intern()) ? 0 : one) != 0) {
                    break;
                }
                index = 0;
                break;
            case 1958130193:
                if (str.equals(decryptString(false, new int[]{}, "").intern())) {
                    index = 12;
                    step = flowSeed + 7;
                    flowCounter = step % 128;
                    int parity = step % 2;
                }
                break;
            case 2111488863:
                if (str.equals(decodeChars(127 - View.resolveSize(0, 0), null, null, "").intern())) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        // Several pairs of indices share one class, so two different names can resolve to the same
        // activity class; for example, 1 and 2 both resolve to ADActivity.
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Returned for unknown names and for indices set outside 0..25, so callers must accept
            // null.
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call that binds six decoded function names to handlers, and each
     * handler forwards to one static access* wrapper.
     */
    @Override
    final Map<String, MethodHandler> getFunctionHandlers() {
        // With a HashMap, a later put under an equal decoded key replaces the earlier handler.
        Map<String, MethodHandler> hashMap = new HashMap<>();
        hashMap.put(decryptString(false, new int[]{}, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                // Ignores both the argument list and the callback and returns the ad manager
                // directly.
                return GdtBridgeFunctions.accessAdManager();
            }
        });
        hashMap.put(decryptString(true, new int[]{}, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                // Casts the first argument without checking it, so an empty list throws
                // IndexOutOfBoundsException and a different type throws ClassCastException; the
                // handlers below behave the same way.
                return GdtBridgeFunctions.accessAppId((APPStatus) list.get(0));
            }
        });
        hashMap.put(decodeChars(ExpandableListView.getPackedPositionChild(0L) + 128, null, null, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                return GdtBridgeFunctions.accessExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        hashMap.put(decryptString(false, new int[]{}, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                return GdtBridgeFunctions.accessRewardAdType((RewardVideoAD) list.get(0));
            }
        });
        hashMap.put(decodeChars((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, null, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                return GdtBridgeFunctions.accessExts((RewardVideoAD) list.get(0));
            }
        });
        hashMap.put(decryptString(false, new int[]{}, "").intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                return GdtBridgeFunctions.accessExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        // Advances flowCounter only after all six entries are in place, then returns the populated
        // map.
        int next = flowSeed + 113;
        flowCounter = next % 128;
        int parity = next % 2;
        return hashMap;
    }

    /**
     * Reads the SDK's global manager through GDTAdSdk.getGDTAdManger, in the same way on both
     * branches.
     */
    private static IGDTAdManager getAdManager() {
        int next = flowCounter + 13;
        flowSeed = next % 128;
        IGDTAdManager gDTAdManger;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            gDTAdManger = GDTAdSdk.getGDTAdManger();
        } else {
            gDTAdManger = GDTAdSdk.getGDTAdManger();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowCounter + 27;
        flowSeed = after % 128;
        if ((after % 2 == 0 ? 54 : 86) != 54) {
            return gDTAdManger;
        }
        try {
            int quotient = 48 / 0;
            return gDTAdManger;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns APPStatus.getAPPID() and advances flowSeed twice from flowCounter; a null status
     * throws NullPointerException.
     */
    private static String getAppId(APPStatus aPPStatus) {
        int next = flowCounter + 83;
        flowSeed = next % 128;
        int parity = next % 2 == 0 ? 0 : 1;
        String aPPID = aPPStatus.getAPPID();
        if (parity != 1) {
            try {
                int quotient = 50 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowCounter + 119;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return aPPID;
    }

    /**
     * Reads getExtraInfo from any LiteAbstractAD subtype, so banner, interstitial and reward ads
     * all share this path.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int next = flowCounter + 9;
        flowSeed = next % 128;
        int parity = next % 2;
        Map extraInfo = liteAbstractAD.getExtraInfo();
        int after = flowCounter + 79;
        flowSeed = after % 128;
        if ((after % 2 == 0 ? 90 : 88) != 88) {
            try {
                ((GdtBridgeFunctions) null).superHashCode();
                return extraInfo;
            } catch (Throwable e) {
                throw e;
            }
        }
        return extraInfo;
    }

    /**
     * Returns the int code that the reward ad reports, without mapping it to any constant.
     */
    private static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        int next = flowCounter + 99;
        flowSeed = next % 128;
        int parity = next % 2 == 0 ? 35 : 2;
        int rewardAdType = rewardVideoAD.getRewardAdType();
        if (parity == 35) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return rewardAdType;
    }

    /**
     * Unlike most of the getters, this one reads flowSeed and writes flowCounter.
     */
    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int next = flowSeed + 3;
        flowCounter = next % 128;
        int parity = next % 2;
        Map exts = rewardVideoAD.getExts();
        int after = flowSeed + 65;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return exts;
        }
        try {
            ((GdtBridgeFunctions) null).superHashCode();
            return exts;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the interstitial's ext map exactly as the SDK gives it.
     */
    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int next = flowCounter + 61;
        flowSeed = next % 128;
        int parity = next % 2 == 0 ? 1 : 0;
        Map ext = unifiedInterstitialAD.getExt();
        if (parity != 0) {
            try {
                int quotient = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return ext;
    }

    // Decodes an encoded string constant from cipherChars using the given parameters.
    private static String decryptString(boolean z, int[] iArr, String str) {
        // Any exception from decoding, including array bounds errors, is passed on unchecked
        // through rethrow.
        try {
            // When present, these bytes act as per-character flags for the first pass; a null str
            // skips that pass.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            String result;
            // The lock guards DecodeState.decodeCursor, a static loop index that concurrent calls
            // would otherwise advance under each other.
            synchronized (DecodeState.lock) {
                // The argument array layout is start offset in cipherChars, length, subtracted
                // shift and rotation count, so it needs at least four elements.
                int i3 = iArr[0];
                int i4 = iArr[1];
                int i5 = iArr[2];
                int i6 = iArr[3];
                char[] cArr = cipherChars;
                char[] cArr2 = new char[i4];
                System.arraycopy(cArr, i3, cArr2, 0, i4);
                if (bytes != null) {
                    char[] cArr3 = new char[i4];
                    DecodeState.decodeCursor = 0;
                    char previous = '\0';
                    while (DecodeState.decodeCursor < i4) {
                        if (bytes[DecodeState.decodeCursor] == 1) {
                            // Each output doubles its source char, adds 1 when the flag byte is 1,
                            // and subtracts the previous output; for example, sources 50 and 60
                            // with flags 1 and 0 give 101 and then 120 - 101 = 19.
                            cArr3[DecodeState.decodeCursor] = (char) ((cArr2[DecodeState.decodeCursor] << 1) + 1 - previous);
                        } else {
                            cArr3[DecodeState.decodeCursor] = (char) ((cArr2[DecodeState.decodeCursor] << 1) - previous);
                        }
                        previous = cArr3[DecodeState.decodeCursor];
                        DecodeState.decodeCursor++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i6: the first i6 chars move to the end, so abcde with i6 = 2
                // becomes cdeab.
                if (i6 > 0) {
                    char[] cArr4 = new char[i4];
                    System.arraycopy(cArr2, 0, cArr4, 0, i4);
                    int remaining = i4 - i6;
                    System.arraycopy(cArr4, 0, cArr2, remaining, i6);
                    System.arraycopy(cArr4, i6, cArr2, 0, remaining);
                }
                // Reverses the whole buffer after the rotation, which makes the order of these
                // steps significant.
                if (z) {
                    char[] cArr5 = new char[i4];
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < i4) {
                        cArr5[DecodeState.decodeCursor] = cArr2[i4 - DecodeState.decodeCursor - 1];
                        DecodeState.decodeCursor++;
                    }
                    cArr2 = cArr5;
                }
                if (i5 > 0) {
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < i4) {
                        // Subtracts the same shift from every char, so a shift of 3 turns 100 into
                        // 97.
                        cArr2[DecodeState.decodeCursor] = (char) (cArr2[DecodeState.decodeCursor] - iArr[2]);
                        DecodeState.decodeCursor++;
                    }
                }
                result = new String(cArr2);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an encoded string constant by looking up reversed codes in charTable.
    private static String decodeChars(int i2, int[] iArr, String str, String str2) {
        // Picks exactly one input source: the bytes when useByteSource is set, else the char array
        // when useLengthSource is set, else the int array.
        try {
            // The byte path is the only one that reads str2, and it dereferences bytes without a
            // null check.
            byte[] bytes = (byte[]) (str2 != null ? str2.getBytes("") : str2);
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            String result;
            // Holding the lock keeps the shared counterA and counterB consistent within each
            // decoding loop.
            synchronized (SharedCounters.lock) {
                char[] cArr = charTable;
                int offset = keyOffset;
                if (useByteSource) {
                    char[] cArr2 = new char[SharedCounters.counterB = bytes.length];
                    SharedCounters.counterA = 0;
                    while (SharedCounters.counterA < SharedCounters.counterB) {
                        // Walks the input backwards and adds i2 to each code; for example, bytes
                        // {3, 5} with i2 = 2 give charTable[7] - keyOffset followed by
                        // charTable[3] - keyOffset.
                        cArr2[SharedCounters.counterA] = (char) (cArr[bytes[SharedCounters.counterB - 1 - SharedCounters.counterA] + i2] - offset);
                        SharedCounters.counterA++;
                    }
                    return new String(cArr2);
                }
                // Unlike the byte path, this path subtracts i2 from each code before the table
                // lookup.
                if (useLengthSource) {
                    char[] cArr3 = new char[SharedCounters.counterB = charArray.length];
                    SharedCounters.counterA = 0;
                    while (SharedCounters.counterA < SharedCounters.counterB) {
                        cArr3[SharedCounters.counterA] = (char) (cArr[charArray[SharedCounters.counterB - 1 - SharedCounters.counterA] - i2] - offset);
                        SharedCounters.counterA++;
                    }
                    return new String(cArr3);
                }
                // Reached only when both flags are false; iArr must then be non-null.
                char[] cArr4 = new char[SharedCounters.counterB = iArr.length];
                SharedCounters.counterA = 0;
                while (SharedCounters.counterA < SharedCounters.counterB) {
                    cArr4[SharedCounters.counterA] = (char) (cArr[iArr[SharedCounters.counterB - 1 - SharedCounters.counterA] - i2] - offset);
                    SharedCounters.counterA++;
                }
                result = new String(cArr4);
            }
            return result;
        } catch (Throwable thrown) {
            // Wraps nothing; the original throwable leaves the method whatever its type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure lets a checked throwable escape without a throws clause, and the
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
        // the path end.
        throw (T) thrown;
    }

    /**
     * Calls the inherited hashCode and skips any override that a subclass might add later.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
