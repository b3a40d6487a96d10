/*
 * Resolves class names given as strings to classes from the ad mediation SDK and a banner view
 * library, reports the SDK version, and builds a table of named handlers that forward calls to
 * placements, banner layouts, impression data and the impression-listener registry.
 * getAdapterClass switches on the input's hash code, compares the input with a name decoded on
 * demand, and passes the resulting index to a second switch that picks the class. Every name
 * compared or used as a handler key comes from one of two private decoders: one reads a static
 * char table under a mask, the other runs a sixteen-round block cipher. Most methods also advance
 * the static counters counterA and counterB as a side effect, and a few lookups choose their
 * result from a counter's parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Resolves IronSource SDK classes by encoded name and exposes handlers for some of their methods.
 */
public final class IronSourceAdapterBridge extends AdapterBase {
    /**
     * Rolling counter shared with counterB; each update adds a constant to one counter and stores
     * the sum modulo 128 in the other. Both start non-negative and only grow by positive
     * constants, so stored values stay in 0..127.
     */
    private static int counterA = 1;
    /**
     * Starts at 0; for example the first getSdkVersion call sets counterA to 0 + 111 = 111, then
     * sets this field to (111 + 7) % 128 = 118.
     */
    private static int counterB;
    /**
     * Multiplied by each character's position in decodeTable; only the low 16 bits of the XOR
     * survive the char cast.
     */
    private static long keyA = 7643910254861329961L;
    /**
     * One of four 16-bit keys for decodeBlocks: keyE and keyC mix into the second char of each
     * pair, keyD and keyB into the first.
     */
    private static char keyB = '\ua2af';
    private static char keyC = '\uca86';
    private static char keyD = '\u886f';
    private static char keyE = '\ubd78';
    /**
     * Source characters for decodeTable, which reads length entries starting at the given offset.
     */
    private static char[] keyTable = {};

    /**
     * The string goes straight to the AdapterBase constructor; this class declares no instance
     * fields, so all its state is static.
     */
    public IronSourceAdapterBridge(String str) {
        super(str);
    }

    // Maps an encoded class name to the matching SDK class, or null when unknown.
    @Override
    public final Class getAdapterClass(final String str) {
        // Distinct strings can share a hash code, so each case below still checks the full string
        // with equals before choosing an index; a failed check and any unlisted hash both end at
        // -1.
        int hashCode = str.hashCode();
        int one = 1;
        int zero = 0;
        int index;
        switch (hashCode) {
            case -1879025222:
                // Each decodeTable call rebuilds the expected name from a length, a table offset
                // and a mask, all computed from platform calls at the moment of lookup.
                if (str.equals(decodeTable(9 - (android.os.Process.myPid() >> 22), 325 - Color.alpha(0),
                        (char) Color.argb(0, 0, 0, 0)).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -1704786309:
                {
                    int length = 20 - TextUtils.indexOf("", "", 0, 0);
                    int offset = 57 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(decodeTable(length, offset,
                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8036)).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1678289205:
                if (str.equals(decodeTable(TextUtils.lastIndexOf("", '0', 0) + 49,
                        9 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (TextUtils.indexOf("", '0') + 50360))
                        .intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -1627944928:
                if (str.equals(decodeBlocks("",
                        14 - View.MeasureSpec.getSize(0)).intern())) {
                    // The counter step here does not affect the chosen index; only the match
                    // decides it.
                    int step = counterA + 123;
                    counterB = step % 128;
                    int parity = step % 2;
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -1474736959:
                {
                    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 21;
                    // AndroidCharacter.getMirror returns '0' (48) unchanged because that digit has
                    // no mirror form, so the offset here is 338 - 48 = 290.
                    int offset = 338 - AndroidCharacter.getMirror('0');
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(decodeTable(length, offset,
                            (char) (849 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern())) {
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1406023077:
                // ExpandableListView.getPackedPositionType(0L) is the group type 0, so the length
                // is 50, and getMirror('0') + 29 gives offset 48 + 29 = 77.
                if (str.equals(decodeTable(50 - ExpandableListView.getPackedPositionType(0L),
                        AndroidCharacter.getMirror('0') + 29, (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1323215337:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (str.equals(decodeTable((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12,
                            TextUtils.indexOf("", '0') + 223,
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1276273849:
                if (str.equals(decodeBlocks("",
                        22 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    int step = counterB + 71;
                    counterA = step % 128;
                    int parity = step % 2;
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -1115843213:
                {
                    int length = KeyEvent.normalizeMetaState(0) + 14;
                    int offset = 311 - View.MeasureSpec.getMode(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeTable(length, offset, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54470))
                            .intern())) {
                        // On a match the index depends on the counter's parity: an odd step gives
                        // 17 (ImpressionData), an even one gives 0 (AbstractAdapter). From the
                        // initial counterB of 0 the step is 85, which is odd, so the first match
                        // yields ImpressionData and leaves counterA at 85.
                        int step = counterB + 85;
                        counterA = step % 128;
                        if (step % 2 == 0) {
                            index = 0;
                            break;
                        }
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -755171110:
                if (str.equals(decodeTable(TextUtils.indexOf("", '0', 0, 0) + 18, android.os.Process.getGidForName("") + 274,
                        (char) (android.os.Process.myTid() >> 22)).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -643050252:
                // The ternary turns the comparison into 15 or 64; only 15 (a match) falls through
                // to index 7, anything else is -1.
                if ((str.equals(decodeTable(44 - ImageFormat.getBitsPerPixel(0), 127 - KeyEvent.keyCodeFromString(""),
                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 13768)).intern()) ? 15 : 64) != 15) {
                    index = -1;
                    break;
                }
                index = 7;
                break;
            case -559540471:
                if (str.equals(decodeBlocks("",
                        ExpandableListView.getPackedPositionGroup(0L) + 30).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case -498060603:
                {
                    int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeTable(length, complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                            (char) (View.combineMeasuredStates(0, 0) + 22503)).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 30304559:
                {
                    int length = 36 - Gravity.getAbsoluteGravity(0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (str.equals(decodeTable(length,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 432,
                            (char) (26410 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern())) {
                        int step = counterB + 9;
                        counterA = step % 128;
                        int parity = step % 2;
                        index = 25;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 149942051:
                {
                    // Here a match maps to 0, so a non-zero result means no match and index -1.
                    if ((str.equals(decodeBlocks("",
                            10 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()) ? 0 : one) != 0) {
                        index = -1;
                        break;
                    }
                    // After a match the index again follows parity: an odd step gives 5
                    // (InterstitialActivity), an even one 16 (IronSource). With the initial
                    // counterA of 1 the step is 28, so the first match yields IronSource and sets
                    // counterB to 28.
                    int step = counterA + 27;
                    counterB = step % 128;
                    if (step % 2 != 0) {
                        index = 5;
                        break;
                    }
                    index = 16;
                    break;
                }
            case 334118616:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeBlocks("",
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23).intern())) {
                        index = 21;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 663296747:
                if (str.equals(decodeBlocks("",
                        18 - KeyEvent.keyCodeFromString("")).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 779287609:
                if (str.equals(decodeBlocks("",
                        TextUtils.getOffsetBefore("", 0) + 22).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 1180349927:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeTable(51 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            172 - View.MeasureSpec.getMode(0), (char) Color.blue(0)).intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1297340448:
                if (str.equals(decodeTable(TextUtils.lastIndexOf("", '0', 0, 0) + 21,
                        253 - (ViewConfiguration.getTouchSlop() >> 8), (char) (TextUtils.indexOf("", "") + 7558))
                        .intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 1304950957:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The ternary yields 1 only when the strings are equal, so a non-zero result
                    // is the match that picks index 0.
                    if ((!str.equals(decodeBlocks("",
                            16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())
                            ? 0 : one) != 0) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1432059210:
                if (str.equals(decodeTable(38 - ExpandableListView.getPackedPositionChild(0L),
                        393 - TextUtils.lastIndexOf("", '0', 0), (char) (ViewConfiguration.getLongPressTimeout() >> 16))
                        .intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 1517126868:
                if (str.equals(decodeBlocks("",
                        (byte) KeyEvent.getModifierMetaStateMask() + 16).intern())) {
                    int step = counterA + 95;
                    counterB = step % 128;
                    int parity = step % 2;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1910219460:
                {
                    int length = Color.alpha(0) + 19;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (str.equals(decodeTable(length,
                            233 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (22521 - (ViewConfiguration.getScrollBarSize() >> 8))).intern())) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1955530641:
                // A match produces 1, so any other value means no match.
                if ((str.equals(decodeBlocks("",
                        6 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()) ? 1 : zero) != 1) {
                    index = -1;
                    break;
                }
                index = 26;
                break;
            case 2019413793:
                // As in the case above, a non-zero result means the strings matched.
                if ((!str.equals(decodeTable((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31,
                        334 - TextUtils.indexOf("", "", 0), (char) (26160 - AndroidCharacter.getMirror('0'))).intern())
                        ? 0 : one) != 0) {
                    int step = counterB + 7;
                    counterA = step % 128;
                    // Which index is stored depends on whether counterB + 7 is even.
                    index = step % 2 == 0 ? 35 : 20;
                    break;
                }
                index = -1;
                break;
            case 2019599576:
                if ((!str.equals(decodeTable(29 - (ViewConfiguration.getTapTimeout() >> 16), 365 - KeyEvent.getDeadChar(0, 0),
                        (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern()) ? 0 : one) != 0) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Several indices share a class, so different input names can resolve to the same class;
        // -1 and any index without a case return null, which is how callers learn a name is
        // unknown.
        switch (index) {
            case 0:
                return AbstractAdapter.class;
            case 1:
                return Placement.class;
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10:
                return ISBannerSize.class;
            case 11:
                return BannerListener.class;
            case 12:
                return BannerSmashListener.class;
            case 13:
                return InterstitialListener.class;
            case 14:
                return OfferwallListener.class;
            case 15:
                return RewardedVideoListener.class;
            case 16:
                return IronSource.class;
            case 17:
                return ImpressionData.class;
            case 18:
                return ImpressionDataListener.class;
            case 19:
            case 20:
                return DTBAdView.class;
            case 21:
                return LevelPlayBannerListener.class;
            case 22:
                {
                    // The counter update here runs only on this path and does not change the
                    // returned class.
                    int step = counterB + 33;
                    counterA = step % 128;
                    int parity = step % 2;
                    return LevelPlayInterstitialListener.class;
                }
            case 23:
                {
                    Class<LevelPlayRewardedVideoAutomaticListener> listenerClass = LevelPlayRewardedVideoAutomaticListener.class;
                    int step = counterA + 11;
                    counterB = step % 128;
                    int parity = step % 2;
                    return listenerClass;
                }
            case 24:
                return LevelPlayRewardedVideoListener.class;
            case 25:
                return LevelPlayRewardedVideoManualListener.class;
            case 26:
                return AdInfo.class;
            default:
                return null;
        }
    }

    /**
     * Returns the mediation SDK version reported by IronSourceUtils, stepping the counters before
     * and after the read. Tracing from the initial counters: counterB 0 gives entryStep 111 and
     * counterA 111, then exitStep 118 is even, so the version is returned directly and counterB
     * becomes 118.
     */
    @Override
    public final String getSdkVersion() {
        int entryStep = counterB + 111;
        counterA = entryStep % 128;
        int entryParity = entryStep % 2;
        String sdkVersion = IronSourceUtils.getSDKVersion();
        int exitStep = counterA + 7;
        counterB = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
            return sdkVersion;
        }
        try {
            int quotient = 1 / 0;
            return sdkVersion;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a new map on every call, keyed by decoded method names. Each handler casts element 0
     * of the argument list to the type it expects and forwards it to a static helper; the callback
     * argument is never used. An empty list or an element of another type makes the get or the
     * cast throw.
     */
    @Override
    final Map<String, AdapterBase.MethodHandler> getHandlers() {
        Map<String, AdapterBase.MethodHandler> hashMap = new HashMap<>();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Key for the handler that returns a placement's name.
        hashMap.put(decodeTable((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16,
                468 - TextUtils.indexOf("", '0', 0, 0), (char) (-1 - android.os.Process.getGidForName(""))).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CommandCallback commandCallback) {
                // A null placement yields null rather than an exception, because readPlacementName
                // checks for null before reading.
                return IronSourceAdapterBridge.placementNameOf((Placement) list.get(0));
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        hashMap.put(decodeBlocks("",
                28 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CommandCallback commandCallback) {
                // The banner layout must be non-null, since readBannerPlacementName calls it
                // without a check.
                return IronSourceAdapterBridge.bannerPlacementName((IronSourceBannerLayout) list.get(0));
            }
        });
        hashMap.put(decodeBlocks("",
                21 - TextUtils.indexOf("", "", 0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CommandCallback commandCallback) {
                // Returns the impression's full data as a JSONObject from the SDK.
                return IronSourceAdapterBridge.allDataOf((ImpressionData) list.get(0));
            }
        });
        // Length and offset for this key are computed first so the table read below uses them.
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 26;
        int offset = 485 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        hashMap.put(decodeTable(length, offset, (char) (12535 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CommandCallback commandCallback) {
                // Registration has no result, so the handler returns null to the caller.
                IronSourceAdapterBridge.addListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        hashMap.put(decodeBlocks("",
                KeyEvent.keyCodeFromString("") + 28).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CommandCallback commandCallback) {
                // Same shape as the add handler: the listener is removed from the SDK and null is
                // returned.
                IronSourceAdapterBridge.removeListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        // The map is returned on an even step; the step also stores its value modulo 128 in
        // counterB.
        int step = counterA + 17;
        counterB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            return hashMap;
        }
        try {
            ((IronSourceAdapterBridge) null).superHashCode();
            return hashMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from the key table, XOR-ing each char with its position and the given mask.
    private static String decodeTable(int length, int offset, char mask) {
        String decoded;
        // The loop index lives in shared static state, so the lock keeps two threads from
        // advancing the same index in the middle of each other's decode.
        synchronized (SharedState.lock) {
            char[] chars = new char[length];
            // Reset because the index is shared static state and still holds the final count from
            // the previous decode.
            SharedState.sharedCounter = 0;
            while (SharedState.sharedCounter < length) {
                // Character i is keyTable[offset + i] XOR (i * keyA) XOR mask, cut to 16 bits. At
                // i = 0 the keyA term is 0, so the first character is just keyTable[offset] XOR
                // mask. offset + length must not exceed the table length, or the read throws
                // ArrayIndexOutOfBoundsException.
                chars[SharedState.sharedCounter] = (char) (int) (keyTable[SharedState.sharedCounter + offset]
                        ^ SharedState.sharedCounter * keyA ^ mask);
                SharedState.sharedCounter++;
            }
            // Built inside the lock from the local array, so the result does not depend on later
            // calls.
            decoded = new String(chars);
        }
        return decoded;
    }

    // Decodes a string two chars at a time with a TEA-style block cipher, keeping the first length chars.
    private static String decodeBlocks(String encoded, int length) {
        // A null input leaves chars null, and chars.length below then throws NullPointerException,
        // so callers must pass a string.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (StringCipher.lock) {
            // Decoding runs under StringCipher.lock because the pair index is a shared static
            // field reset on each call.
            char[] output = new char[chars.length];
            StringCipher.index = 0;
            char[] block = new char[2];
            // Reads characters in pairs, so the input length must be even or the read of the
            // second character runs past the end.
            while (StringCipher.index < chars.length) {
                block[0] = chars[StringCipher.index];
                block[1] = chars[StringCipher.index + 1];
                // Each pair gets 16 rounds; sum starts at 58224 and drops by 40503 per round,
                // applied in reverse order to the round keys.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Java binds + tighter than ^, so this subtracts (b0 + sum) ^ ((b0 << 4) +
                    // keyE) ^ ((b0 >>> 5) + keyC); the compound assignment casts back to char, so
                    // arithmetic wraps modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyE ^ (block[0] >>> 5) + keyC;
                    // Uses the freshly updated second char, so the two lines must stay in this
                    // order.
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyD ^ (block[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                output[StringCipher.index] = block[0];
                output[StringCipher.index + 1] = block[1];
                StringCipher.index += 2;
            }
            // Keeps only the first length decoded chars, for example a 4-char input with length 3
            // drops the last char; length may not exceed the input length.
            decoded = new String(output, 0, length);
        }
        return decoded;
    }

    /**
     * Forwards to readPlacementName, advancing the counters before and after the call; the name,
     * or null for a null placement, is returned unchanged.
     */
    static String placementNameOf(Placement placement) {
        int entryStep = counterA + 107;
        counterB = entryStep % 128;
        int entryParity = entryStep % 2;
        String placementName = readPlacementName(placement);
        int exitStep = counterA + 47;
        counterB = exitStep % 128;
        int exitParity = exitStep % 2;
        return placementName;
    }

    /**
     * Registers the listener with the SDK through registerListener, with the counter steps around
     * the call deciding which branch runs afterwards.
     */
    static void addListener(ImpressionDataListener impressionDataListener) {
        int entryStep = counterA + 5;
        counterB = entryStep % 128;
        int marker = entryStep % 2 != 0 ? 36 : 65;
        registerListener(impressionDataListener);
        if (marker != 65) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The exit step stores its value modulo 128 in counterA before the parity check.
        int exitStep = counterB + 125;
        counterA = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 26 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Delegates to readAllData, so impressionData must be non-null.
     */
    static JSONObject allDataOf(ImpressionData impressionData) {
        int entryStep = counterB + 47;
        counterA = entryStep % 128;
        int entryParity = entryStep % 2;
        JSONObject allData = readAllData(impressionData);
        int exitStep = counterB + 111;
        counterA = exitStep % 128;
        int exitParity = exitStep % 2;
        return allData;
    }

    /**
     * Returns the banner layout's placement name through readBannerPlacementName, stepping
     * counterA before and after.
     */
    static String bannerPlacementName(IronSourceBannerLayout ironSourceBannerLayout) {
        int entryStep = counterB + 19;
        counterA = entryStep % 128;
        int entryParity = entryStep % 2;
        String placementName = readBannerPlacementName(ironSourceBannerLayout);
        int exitStep = counterB + 51;
        counterA = exitStep % 128;
        if ((exitStep % 2 == 0 ? 15 : 74) != 15) {
            return placementName;
        }
        try {
            int length = ((Object[]) null).length;
            return placementName;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Removes the listener from the SDK through unregisterListener, the counterpart of
     * addListener.
     */
    static void removeListener(ImpressionDataListener impressionDataListener) {
        int entryStep = counterA + 113;
        counterB = entryStep % 128;
        int entryParity = entryStep % 2;
        unregisterListener(impressionDataListener);
        int exitStep = counterA + 55;
        counterB = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int quotient = 75 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Both parity branches return null for a null placement before getPlacementName is reached, so
     * that call only ever sees a non-null placement.
     */
    private static String readPlacementName(Placement placement) {
        int entryStep = counterB + 125;
        counterA = entryStep % 128;
        int entryParity = entryStep % 2;
        int one = 1;
        int nullStep;
        if ((entryParity == 0 ? 0 : 1) != 0) {
            // The ternary maps a null placement to 0, so this branch is the null case.
            if ((placement == null ? 0 : one) == 0) {
                nullStep = counterA + 125;
                counterB = nullStep % 128;
                int nullParity = nullStep % 2;
                return null;
            }
        } else {
            try {
                int quotient = 15 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (placement == null) {
                nullStep = counterA + 125;
                counterB = nullStep % 128;
                int nullParity = nullStep % 2;
                return null;
            }
        }
        // Reached only with a non-null placement; the name comes straight from the SDK object.
        String placementName = placement.getPlacementName();
        int exitStep = counterB + 33;
        counterA = exitStep % 128;
        int exitParity = exitStep % 2;
        return placementName;
    }

    /**
     * Calls getPlacementName without a null check, so a null layout throws NullPointerException
     * here.
     */
    private static String readBannerPlacementName(IronSourceBannerLayout ironSourceBannerLayout) {
        int entryStep = counterB + 11;
        counterA = entryStep % 128;
        int entryParity = entryStep % 2;
        String placementName = ironSourceBannerLayout.getPlacementName();
        int exitStep = counterA + 25;
        counterB = exitStep % 128;
        int exitParity = exitStep % 2;
        return placementName;
    }

    /**
     * Reads the data before the parity check, so the SDK call happens whichever branch follows.
     */
    private static JSONObject readAllData(ImpressionData impressionData) {
        int entryStep = counterA + 93;
        counterB = entryStep % 128;
        int odd = entryStep % 2 != 0 ? 1 : 0;
        JSONObject allData = impressionData.getAllData();
        if (odd == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return allData;
    }

    private static void registerListener(ImpressionDataListener impressionDataListener) {
        int entryStep = counterB + 111;
        counterA = entryStep % 128;
        int marker = entryStep % 2 == 0 ? 62 : 40;
        // Adds the listener to the SDK's static registry; removal needs the same instance passed
        // to unregisterListener.
        IronSource.addImpressionDataListener(impressionDataListener);
        if (marker != 40) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static void unregisterListener(ImpressionDataListener impressionDataListener) {
        int entryStep = counterB + 55;
        counterA = entryStep % 128;
        int marker = entryStep % 2 == 0 ? 45 : 62;
        // Removes the listener from the SDK's static registry; the counters are stepped again
        // afterwards.
        IronSource.removeImpressionDataListener(impressionDataListener);
        if (marker != 62) {
            try {
                int quotient = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exitStep = counterA + 101;
        counterB = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Calls the superclass hashCode; this class declares no override of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
