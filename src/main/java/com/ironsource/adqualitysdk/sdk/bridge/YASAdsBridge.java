/*
 * Connects a host-side command layer to the Yahoo Ads SDK by reporting the SDK version, turning
 * string keys into Yahoo Ads classes, and building a table of named handlers that call getters or
 * a setter on Yahoo Ads objects. None of the keys are written as literals: decryptLookup rebuilds
 * each one from keyTable and keyMask, which the static initializer sets once, using a length, an
 * offset and a char worked out at call time. resolveClass first switches on the hash of the
 * incoming name, then confirms the match with equals before it maps to a class. Most methods also
 * advance two shared static counters without locking and branch on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.yahoo.ads.AdContent;
import com.yahoo.ads.AdSession;
import com.yahoo.ads.CreativeInfo;
import com.yahoo.ads.DataStore;
import com.yahoo.ads.SDKInfo;
import com.yahoo.ads.Waterfall;
import com.yahoo.ads.WaterfallResult;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.inlineplacement.InlineAdAdapter;
import com.yahoo.ads.inlineplacement.InlineAdView;
import com.yahoo.ads.interstitialplacement.InterstitialAd;
import com.yahoo.ads.interstitialplacement.InterstitialAdAdapter;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.yahoo.ads.interstitialvastadapter.VASTActivity;
import com.yahoo.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.yahoo.ads.interstitialwebadapter.WebViewActivity;
import com.yahoo.ads.support.YASActivity;
import com.yahoo.ads.support.YASPlacement;
import com.yahoo.ads.vastcontroller.VASTController;
import com.yahoo.ads.vastcontroller.VASTVideoView;
import com.yahoo.ads.webcontroller.WebController;
import com.yahoo.ads.webview.MRAIDExpandedActivity;
import com.yahoo.ads.webview.YASAdsMRAIDWebView;
import com.yahoo.ads.webview.YASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Yahoo Ads adapter built on AdapterBase. Every field is static, so all instances share the key
 * table, the mask and the two counters, and any instance gives the same lookups and handler keys.
 */
public final class YASAdsBridge extends AdapterBase {
    /**
     * Paired with guardIndex. Each counted method sets one of the two fields to the other plus a
     * positive constant, modulo 128. They start at 1 and 0, so both stay within 0..127, and the
     * sum before the modulo is at most 127 + 123, which cannot overflow an int.
     */
    private static int guardCounter = 1;
    /**
     * Starts at 0. It is read and written in the same crossed pattern as guardCounter, so the two
     * values depend on how many counted calls have run and in what order.
     */
    private static int guardIndex;
    /**
     * Source chars for decryptLookup. The static initializer assigns it once and later code only
     * reads it, so every decoded key depends on this array being filled before the class is first
     * used.
     */
    private static char[] keyTable;
    /**
     * Multiplied by the char position in decryptLookup. The result is cast to char, so only the
     * low 16 bits of position times mask reach each decoded char.
     */
    private static long keyMask;

    static {
        // decryptLookup reads keyTable[offset + i] for every i below length. Every offset plus
        // length that a caller passes must therefore stay within these 1004 entries, or an
        // ArrayIndexOutOfBoundsException escapes from the lookup.
        char[] decoded = new char[1004];
        try {
            // ISO-8859-1 turns each char of the string into one byte. asCharBuffer then reads
            // those bytes two at a time in ByteBuffer's default big-endian order, so each table
            // entry is built from one pair of adjacent bytes.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(decoded, 0, decoded.length);
            keyTable = decoded;
            // Assigned only after the copy into keyTable has returned, so the mask is never set
            // when the table load has failed.
            keyMask = 448036211026867180L;
        } catch (Throwable throwable) {
            // rethrow throws the caught throwable unchanged. Because this runs inside a static
            // initializer, the JVM wraps any non-Error throwable in ExceptionInInitializerError,
            // and the class cannot be used afterwards.
            throw rethrow(throwable);
        }
    }

    /**
     * Passes the package name straight to AdapterBase. Nothing is stored per instance here.
     */
    public YASAdsBridge(String packageName) {
        super(packageName);
    }

    @Override
    final String getSdkVersion() {
        // Advances guardCounter from guardIndex, keeping it within 0..127 through the modulo.
        int guardIdx = guardIndex + 111;
        guardCounter = guardIdx % 128;
        int parity = guardIdx % 2;
        // Reads the version field of the SDKInfo that YASAds reports at the moment of the call, so
        // the value tracks whichever Yahoo Ads SDK is loaded at run time.
        String sdkVer = YASAds.getSDKInfo().version;
        int guardIdx1 = guardIndex + 71;
        guardCounter = guardIdx1 % 128;
        if ((guardIdx1 % 2 == 0 ? (char) 22 : '>') != 22) {
            return sdkVer;
        } else {
            try {
                int length = ((Object[]) null).length;
                return sdkVer;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Maps an obfuscated class key to the Yahoo Ads class it stands for.
    @Override
    final Class resolveClass(String className) {
        // Stays -1 when no case below matches. -1 has no entry in the class switch that follows,
        // so an unknown name ends in null.
        byte index = -1;
        // Switching on the hash narrows the name to at most one candidate key with a single int
        // comparison. A null className throws NullPointerException here, before any lookup runs.
        switch (className.hashCode()) {
            case -1985702360: {
                int length = (android.os.Process.myPid() >> 22) + 15;
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Each case rebuilds its candidate key through decryptLookup from arguments
                // computed on every call. The equals test then rules out a different name that
                // happens to share the same hash, so a match needs the full string.
                if (className.equals(decryptLookup(length, 45 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                        (char) (21730 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                    // Index 2 pairs with 3, and both resolve to WebViewActivity in the switch
                    // below.
                    index = 2;
                }
                break;
            }
            case -1930600868:
                if (className.equals(decryptLookup((ViewConfiguration.getTouchSlop() >> 8) + 17, 625 - TextUtils.indexOf("", ""),
                        (char) View.MeasureSpec.getMode(0)).intern())) {
                    index = 29;
                }
                break;
            case -1863073574: {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decryptLookup((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 11,
                        487 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (39358 - TextUtils.indexOf("", ""))).intern())) {
                    int guardIdx = guardIndex + 49;
                    guardCounter = guardIdx % 128;
                    index = 20;
                }
                break;
            }
            case -1684405659:
                if (className.equals(decryptLookup(View.getDefaultSize(0, 0) + 6, TextUtils.indexOf("", '0', 0, 0) + 475,
                        (char) (63158 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern())) {
                    index = 18;
                }
                break;
            case -1628275736:
                // Worked example: Color.blue(0) is 0, so the length is 7. TextUtils.lastIndexOf on
                // an empty string returns -1, so the offset is 480. The key is therefore read from
                // keyTable[480..486], and a match selects index 19, which is SDKInfo.
                if (className.equals(decryptLookup(Color.blue(0) + 7, TextUtils.lastIndexOf("", '0') + 481,
                        (char) (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    index = 19;
                }
                break;
            case -1275452944:
                if (className.equals(decryptLookup(13 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        726 - AndroidCharacter.getMirror('0'), (char) View.getDefaultSize(0, 0)).intern())) {
                    index = 32;
                }
                break;
            case -1205394009:
                if (className.equals(decryptLookup(Color.argb(0, 0, 0, 0) + 18, 291 - Drawable.resolveOpacity(0, 0),
                        (char) (59003 - TextUtils.indexOf("", ""))).intern())) {
                    // Index 10 pairs with 11, which is chosen in the -94572171 case, and both
                    // resolve to YASAdsMRAIDWebView.
                    index = 10;
                }
                break;
            case -1041559633: {
                int length = TextUtils.indexOf("", '0', 0) + 16;
                int offset = 721 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                float pointLength = PointF.length(0.0F, 0.0F);
                if (className.equals(decryptLookup(length, offset,
                        (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                    index = 35;
                }
                break;
            }
            case -934975289: {
                // Worked example: Color.red(0) and Color.green(0) are both 0, so this key has
                // length 23 and starts at offset 515. Only the char argument on the next call
                // depends on a run-time value.
                int length = Color.red(0) + 23;
                int offset = Color.green(0) + 515;
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decryptLookup(length, offset,
                        (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 33138)).intern())) {
                    index = 22;
                }
                break;
            }
            case -744650788:
                if (className.equals(decryptLookup(KeyEvent.keyCodeFromString("") + 22,
                        656 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 32277)).intern())) {
                    index = 31;
                }
                break;
            case -716864842:
                if (className.equals(decryptLookup(KeyEvent.getDeadChar(0, 0) + 9,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 553,
                        (char) (26146 - MotionEvent.axisFromString(""))).intern())) {
                    index = 24;
                }
                break;
            case -709745342:
                if (className.equals(decryptLookup(Color.green(0) + 33, android.os.Process.getGidForName("") + 12,
                        (char) (26706 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    int guardIdx = guardIndex + 73;
                    guardCounter = guardIdx % 128;
                    // Index 1 resolves to YASActivity, the same class as index 0, which the
                    // 2105422458 case selects.
                    index = 1;
                }
                break;
            case -550936197:
                if (className.equals(decryptLookup(12 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        110 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (52110 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern())) {
                    index = 4;
                }
                break;
            case -498709917: {
                float complexValue = TypedValue.complexToFloat(0);
                long realtime = SystemClock.elapsedRealtime();
                if (className.equals(decryptLookup((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 22,
                        424 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                        (char) ExpandableListView.getPackedPositionType(0L)).intern())) {
                    index = 16;
                }
                break;
            }
            case -305273429:
                if (className.equals(decryptLookup((ViewConfiguration.getPressedStateDuration() >> 16) + 50,
                        123 - KeyEvent.normalizeMetaState(0), (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern())) {
                    int guardIdx = guardIndex + 55;
                    guardCounter = guardIdx % 128;
                    // Both 4 and 5 resolve to VASTActivity, so the parity of the counter sum does
                    // not change which class is returned for this name.
                    if (guardIdx % 2 == 0) {
                        index = 4;
                    } else {
                        index = 5;
                    }
                }
                break;
            case -127691628:
                if (className.equals(decryptLookup(29 - KeyEvent.keyCodeFromString(""), 445 - TextUtils.getTrimmedLength(""),
                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29934)).intern())) {
                    index = 17;
                }
                break;
            case -94572171: {
                int length = 39 - TextUtils.lastIndexOf("", '0', 0);
                long realtime = SystemClock.elapsedRealtime();
                if (className.equals(decryptLookup(length, (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 308,
                        (char) (7683 - (byte) KeyEvent.getModifierMetaStateMask())).intern())) {
                    index = 11;
                }
                break;
            }
            case 19250561: {
                int length = 11 - TextUtils.indexOf("", '0', 0);
                int offset = Color.blue(0) + 237;
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (className.equals(decryptLookup(length, offset,
                        (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 17182)).intern())) {
                    int guardIdx = guardIndex + 43;
                    guardCounter = guardIdx % 128;
                    if (guardIdx % 2 == 0) {
                        index = 56;
                    } else {
                        index = 8;
                    }
                }
                break;
            }
            case 60535239:
                if (className.equals(decryptLookup(TextUtils.indexOf("", '0', 0, 0) + 23, 580 - (android.os.Process.myPid() >> 22),
                        (char) (-1 - TextUtils.indexOf("", '0', 0))).intern())) {
                    // Index 27 resolves to InterstitialWebAdapter, the type that the web-content
                    // handler in getHandlers casts its argument to.
                    index = 27;
                }
                break;
            case 250475836:
                if (className.equals(decryptLookup(42 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (android.os.Process.myTid() >> 22) + 249, (char) TextUtils.getOffsetAfter("", 0)).intern())) {
                    int guardIdx = guardCounter + 35;
                    guardIndex = guardIdx % 128;
                    index = 9;
                }
                break;
            case 282975770:
                if (className.equals(decryptLookup(View.resolveSizeAndState(0, 0, 0) + 52,
                        59 - ExpandableListView.getPackedPositionGroup(0L), (char) View.MeasureSpec.getMode(0)).intern())) {
                    index = 3;
                }
                break;
            case 316592339:
                if (className.equals(decryptLookup(9 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 562,
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    index = 25;
                }
                break;
            case 320151695: {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decryptLookup((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 14,
                        409 - View.MeasureSpec.getSize(0),
                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12173)).intern())) {
                    int guardIdx = guardCounter + 15;
                    guardIndex = guardIdx % 128;
                    index = 15;
                }
                break;
            }
            case 562184145:
                if (className.equals(decryptLookup(TextUtils.indexOf("", "", 0) + 43, 194 - Color.argb(0, 0, 0, 0),
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 56651)).intern())) {
                    index = 7;
                }
                break;
            case 658170611: {
                int length = 15 - TextUtils.getTrimmedLength("");
                long uptime = SystemClock.uptimeMillis();
                if (className.equals(decryptLookup(length, 539 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    index = 23;
                }
                break;
            }
            case 791823967: {
                int length = 21 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                float friction = ViewConfiguration.getScrollFriction();
                if (className.equals(decryptLookup(length, 174 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                    index = 6;
                }
                break;
            }
            case 1082677956: {
                long uptime = SystemClock.uptimeMillis();
                if (className.equals(decryptLookup(22 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                        View.MeasureSpec.getSize(0) + 691, (char) (Color.rgb(0, 0, 0) + 16777216)).intern())) {
                    index = 33;
                }
                break;
            }
            case 1229221076: {
                int length = Drawable.resolveOpacity(0, 0) + 13;
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decryptLookup(length, 737 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (26370 - TextUtils.indexOf("", "", 0, 0))).intern())) {
                    index = 36;
                }
                break;
            }
            case 1327838359:
                if (className.equals(decryptLookup(View.combineMeasuredStates(0, 0) + 23, (android.os.Process.myTid() >> 22) + 602,
                        (char) (ImageFormat.getBitsPerPixel(0) + 56862)).intern())) {
                    // Index 28 resolves to InterstitialVASTAdapter. The counter update after it
                    // does not affect the result.
                    index = 28;
                    int guardIdx = guardIndex + 55;
                    guardCounter = guardIdx % 128;
                }
                break;
            case 1376601446:
                if (className.equals(decryptLookup(ImageFormat.getBitsPerPixel(0) + 36, 361 - TextUtils.indexOf("", '0', 0),
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 53780)).intern())) {
                    index = 13;
                }
                break;
            case 1580628368:
                if (className.equals(decryptLookup(16 - Color.alpha(0), 499 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (View.MeasureSpec.getSize(0) + 58919)).intern())) {
                    index = 21;
                }
                break;
            case 1629516599:
                if (className.equals(decryptLookup(Gravity.getAbsoluteGravity(0, 0) + 9, View.combineMeasuredStates(0, 0) + 571,
                        (char) (3586 - View.combineMeasuredStates(0, 0))).intern())) {
                    int guardIdx = guardIndex + 73;
                    guardCounter = guardIdx % 128;
                    if (guardIdx % 2 == 0) {
                        index = 72;
                    } else {
                        index = 26;
                    }
                }
                break;
            case 1715070728:
                if (className.equals(decryptLookup(13 - TextUtils.lastIndexOf("", '0', 0),
                        642 - ExpandableListView.getPackedPositionGroup(0L),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    index = 30;
                }
                break;
            case 1790335218:
                if (className.equals(decryptLookup(Color.green(0) + 9, 712 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (TextUtils.getOffsetBefore("", 0) + 51897)).intern())) {
                    index = 34;
                }
                break;
            case 1836825076: {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decryptLookup(14 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                        android.os.Process.getGidForName("") + 350,
                        (char) (17881 - ExpandableListView.getPackedPositionGroup(0L))).intern())) {
                    int guardIdx = guardCounter + 123;
                    guardIndex = guardIdx % 128;
                    if (guardIdx % 2 != 0) {
                        index = 21;
                    } else {
                        index = 12;
                    }
                }
                break;
            }
            case 1942105373:
                if (className.equals(decryptLookup(12 - Color.green(0), 397 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) View.combineMeasuredStates(0, 0)).intern())) {
                    index = 14;
                }
                break;
            case 2105422458:
                if (className.equals(decryptLookup((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11, -16777216 - Color.rgb(0, 0, 0),
                        (char) (ImageFormat.getBitsPerPixel(0) + 1)).intern())) {
                    int guardIdx = guardIndex + 87;
                    guardCounter = guardIdx % 128;
                    // Index 0 resolves to YASActivity, sharing that class with index 1.
                    index = 0;
                }
                break;
            default:
                break;
        }
        // Second stage: the index from the hash switch decides the class. Indexes 0 to 13 come in
        // pairs that name the same class, and indexes 14 to 36 each name one class.
        Class resolved;
        switch (index) {
            case 0:
            case 1:
                resolved = YASActivity.class;
                break;
            case 2:
            case 3:
                resolved = WebViewActivity.class;
                break;
            case 4:
            case 5:
                resolved = VASTActivity.class;
                break;
            case 6:
            case 7:
                resolved = MRAIDExpandedActivity.class;
                break;
            case 8:
            case 9:
                resolved = InlineAdView.class;
                break;
            case 10:
            case 11:
                resolved = YASAdsMRAIDWebView.class;
                break;
            case 12:
            case 13:
                resolved = YASAdsWebView.class;
                break;
            case 14:
                resolved = CreativeInfo.class;
                break;
            case 15:
                resolved = InterstitialAd.class;
                break;
            case 16:
                // Nested listener types are resolved as separate classes, so a caller asks for the
                // listener by its own key and not through its outer class.
                resolved = InterstitialAd.InterstitialAdListener.class;
                break;
            case 17:
                resolved = InterstitialAdAdapter.InterstitialAdAdapterListener.class;
                break;
            case 18:
                resolved = YASAds.class;
                break;
            case 19:
                resolved = SDKInfo.class;
                break;
            case 20:
                resolved = YASPlacement.class;
                break;
            case 21:
                resolved = InlineAdView.InlineAdListener.class;
                break;
            case 22:
                resolved = InlineAdAdapter.InlineAdAdapterListener.class;
                break;
            case 23:
                resolved = InlineAdAdapter.class;
                break;
            case 24:
                resolved = AdContent.class;
                break;
            case 25:
                resolved = AdSession.class;
                break;
            case 26:
                resolved = DataStore.class;
                break;
            case 27:
                resolved = InterstitialWebAdapter.class;
                break;
            case 28:
                resolved = InterstitialVASTAdapter.class;
                break;
            case 29:
                resolved = YASActivity.YASActivityConfig.class;
                break;
            case 30:
                resolved = VASTController.class;
                break;
            case 31:
                resolved = VASTController.VASTControllerListener.class;
                break;
            case 32:
                resolved = WebController.class;
                break;
            case 33:
                resolved = WebController.WebControllerListener.class;
                break;
            case 34:
                resolved = Waterfall.class;
                break;
            case 35:
                resolved = WaterfallResult.class;
                break;
            case 36:
                resolved = VASTVideoView.class;
                break;
            // Any index without a case, including the initial -1, gives null.
            default:
                resolved = null;
        }

        // Callers get null for any name this adapter does not know, so they must check the result
        // before using it reflectively.
        return resolved;
    }

    @Override
    final Map<String, MethodHandler> getHandlers() {
        // A new HashMap is built on every call, so each caller owns its map, and changes to it do
        // not reach later calls.
        Map<String, MethodHandler> handlers = new HashMap<>();
        // Each key is decoded just before its put and interned, so equal key strings share one
        // canonical instance. If two decoded keys were ever equal, the later put would replace the
        // earlier handler.
        int siteIdKeyLength = 9 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlers.put(decryptLookup(siteIdKeyLength, 750 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Ignores both args and callback and returns the site id from YASAds at the moment
                // the handler runs, not when the map was built.
                return YASAdsBridge.getSiteId();
            }
        });
        int sdkInfoKeyLength = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decryptLookup(sdkInfoKeyLength, 758 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (char) (22829 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Ignores its arguments and returns the SDKInfo object that YASAds reports, rather
                // than only the version string that getSdkVersion extracts from it.
                return YASAdsBridge.getSdkInfo();
            }
        });
        int placementKeyLength = TextUtils.indexOf("", '0') + 27;
        long realtime = SystemClock.elapsedRealtime();
        handlers.put(decryptLookup(placementKeyLength, (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 767,
                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 63379)).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // args must hold an InterstitialAd at index 0. An empty list throws
                // IndexOutOfBoundsException, and a different type throws ClassCastException. The
                // cast also picks the InterstitialAd overload of getPlacementId.
                return YASAdsBridge.getPlacementId((InterstitialAd) args.get(0));
            }
        });
        handlers.put(decryptLookup((ViewConfiguration.getFadingEdgeLength() >> 16) + 24,
                794 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (Color.alpha(0) + 58101)).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Takes the same InterstitialAd argument as the previous handler, so a caller can
                // read both the placement id and the AdSession from one ad.
                return YASAdsBridge.getAdSession((InterstitialAd) args.get(0));
            }
        });
        handlers.put(decryptLookup(19 - TextUtils.indexOf("", '0', 0, 0), 817 - ExpandableListView.getPackedPositionChild(0L),
                (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // The cast to InlineAdView picks the inline overload of getPlacementId. Passing an
                // InterstitialAd here throws ClassCastException instead of falling back to the
                // interstitial version.
                return YASAdsBridge.getPlacementId((InlineAdView) args.get(0));
            }
        });
        int inlineSessionKeyLength = View.MeasureSpec.getSize(0) + 18;
        int inlineSessionKeyOffset = TextUtils.indexOf("", "", 0) + 838;
        float friction = ViewConfiguration.getScrollFriction();
        handlers.put(decryptLookup(inlineSessionKeyLength, inlineSessionKeyOffset,
                (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1)).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Inline counterpart of the interstitial session handler. It needs an InlineAdView
                // at index 0 and returns that view's AdSession.
                return YASAdsBridge.getAdSession((InlineAdView) args.get(0));
            }
        });
        handlers.put(decryptLookup(14 - ExpandableListView.getPackedPositionChild(0L), 856 - (ViewConfiguration.getScrollBarSize() >> 8),
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Needs a YASPlacement at index 0. The CreativeInfo it returns is the argument
                // type of the next two handlers, so a caller can chain placement, creative info,
                // then creative id or demand source.
                return YASAdsBridge.getCreativeInfo((YASPlacement) args.get(0));
            }
        });
        handlers.put(decryptLookup(TextUtils.getCapsMode("", 0, 0) + 13, 871 - TextUtils.indexOf("", "", 0),
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Reads the creative id from a CreativeInfo, such as one returned by the placement
                // handler above.
                return YASAdsBridge.getCreativeId((CreativeInfo) args.get(0));
            }
        });
        handlers.put(decryptLookup(15 - TextUtils.getTrimmedLength(""), KeyEvent.normalizeMetaState(0) + 884,
                (char) (18415 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Same argument as the creative id handler, but returns the demand source string.
                return YASAdsBridge.getDemandSource((CreativeInfo) args.get(0));
            }
        });
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int webContentKeyLength = 32 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        int webContentKeyOffset = TextUtils.getOffsetBefore("", 0) + 899;
        long uptime = SystemClock.uptimeMillis();
        handlers.put(decryptLookup(webContentKeyLength, webContentKeyOffset,
                (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 55712)).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Needs an InterstitialWebAdapter at index 0. Its AdContent can then be passed to
                // the content and metadata handlers below.
                return YASAdsBridge.getAdContent((InterstitialWebAdapter) args.get(0));
            }
        });
        handlers.put(decryptLookup((ViewConfiguration.getJumpTapTimeout() >> 16) + 28, 929 - TextUtils.lastIndexOf("", '0', 0),
                (char) (46798 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Same result type as the web adapter handler, but the cast requires an
                // InterstitialVASTAdapter, so each adapter kind needs its own key.
                return YASAdsBridge.getAdContent((InterstitialVASTAdapter) args.get(0));
            }
        });
        handlers.put(decryptLookup(10 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 958 - TextUtils.indexOf("", ""),
                (char) Color.blue(0)).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Needs an AdContent at index 0 and returns its content string.
                return YASAdsBridge.getContent((AdContent) args.get(0));
            }
        });
        handlers.put(decryptLookup(11 - TextUtils.getOffsetAfter("", 0), 968 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (char) (android.os.Process.getGidForName("") + 21195)).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Needs an AdContent at index 0 and returns its metadata map.
                return YASAdsBridge.getMetadata((AdContent) args.get(0));
            }
        });
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decryptLookup((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 24,
                (android.os.Process.myTid() >> 22) + 979, (char) (5994 - Color.argb(0, 0, 0, 0))).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, CommandCallback callback) {
                // Uses two positional arguments: the VASTController at index 0 and the listener to
                // install at index 1. A list with fewer than two elements throws
                // IndexOutOfBoundsException before the listener is set.
                YASAdsBridge.setControllerListener((VASTController) args.get(0), (VASTController.VASTControllerListener) args.get(1));
                // The setter returns nothing, so the handler reports null to its caller.
                return null;
            }
        });
        // Advances guardIndex from guardCounter once all entries have been put.
        int guardIdx = guardCounter + 59;
        guardIndex = guardIdx % 128;
        if ((guardIdx % 2 != 0 ? 1 : 0) != 1) {
            return handlers;
        }
        try {
            int quotient = 57 / 0;
            return handlers;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static helper used only through the handler map.
     */
    private static String getSiteId() {
        int guardIdx = guardCounter + 3;
        guardIndex = guardIdx % 128;
        String siteId;
        if ((guardIdx % 2 != 0 ? 23 : '\b') != 8) {
            // Both branches read the same static YASAds.getSiteId() value, so the result does not
            // depend on the counters.
            siteId = YASAds.getSiteId();

            try {
                ((YASAdsBridge) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            siteId = YASAds.getSiteId();
        }

        return siteId;
    }

    /**
     * Returns the SDKInfo from YASAds, and both branches make the same call.
     */
    private static SDKInfo getSdkInfo() {
        int guardIdx = guardCounter + 3;
        guardIndex = guardIdx % 128;
        SDKInfo sdkInfo;
        if ((guardIdx % 2 != 0 ? 'F' : ' ') != 32) {
            sdkInfo = YASAds.getSDKInfo();

            try {
                ((YASAdsBridge) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sdkInfo = YASAds.getSDKInfo();
        }

        return sdkInfo;
    }

    /**
     * Returns the placement id of an interstitial ad. A null ad throws NullPointerException at the
     * getter call.
     */
    private static String getPlacementId(InterstitialAd ad) {
        int guardIdx = guardCounter + 47;
        guardIndex = guardIdx % 128;
        byte marker;
        if (guardIdx % 2 != 0) {
            marker = 41;
        } else {
            marker = -44;
        }

        // The getter is called on the ad whichever way the marker branch went, so the placement id
        // is always read before the marker is checked.
        String placementId = ad.getPlacementId();
        if (marker != -44) {
            try {
                int quotient = 64 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }

        int guardIdx1 = guardCounter + 103;
        guardIndex = guardIdx1 % 128;
        if ((guardIdx1 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((YASAdsBridge) null).baseHashCode();
                return placementId;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            return placementId;
        }
    }

    /**
     * Returns the AdSession of an interstitial ad. The counter steps around the call do not change
     * the result.
     */
    private static AdSession getAdSession(InterstitialAd ad) {
        int guardIdx = guardCounter + 73;
        guardIndex = guardIdx % 128;
        int parity = guardIdx % 2;
        // Reads the session at call time. Calling again after the ad changes state may return a
        // different AdSession.
        AdSession adSession = ad.getAdSession();
        int guardIdx1 = guardIndex + 97;
        guardCounter = guardIdx1 % 128;
        int parity1 = guardIdx1 % 2;
        return adSession;
    }

    /**
     * Inline overload chosen by the handler's cast to InlineAdView. It returns the view's
     * placement id.
     */
    private static String getPlacementId(InlineAdView view) {
        int guardIdx = guardIndex + 75;
        guardCounter = guardIdx % 128;
        int parity = guardIdx % 2;
        String placementId = view.getPlacementId();
        int guardIdx1 = guardCounter + 15;
        guardIndex = guardIdx1 % 128;
        if ((guardIdx1 % 2 != 0 ? (char) 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return placementId;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            return placementId;
        }
    }

    /**
     * Returns the AdSession of an inline view and advances guardIndex twice along the way.
     */
    private static AdSession getAdSession(InlineAdView view) {
        int guardIdx = guardCounter + 1;
        guardIndex = guardIdx % 128;
        int parity = guardIdx % 2;
        AdSession adSession = view.getAdSession();
        int guardIdx1 = guardCounter + 45;
        guardIndex = guardIdx1 % 128;
        int parity1 = guardIdx1 % 2;
        return adSession;
    }

    /**
     * Returns the CreativeInfo of a placement, which is the input that getCreativeId and
     * getDemandSource expect.
     */
    private static CreativeInfo getCreativeInfo(YASPlacement placement) {
        int guardIdx = guardCounter + 93;
        guardIndex = guardIdx % 128;
        byte marker;
        if (guardIdx % 2 != 0) {
            marker = 69;
        } else {
            marker = 27;
        }

        // A null placement throws NullPointerException here, before the marker is examined.
        CreativeInfo creativeInfo = placement.getCreativeInfo();
        if (marker != 27) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }

        return creativeInfo;
    }

    /**
     * Returns the creative id of a CreativeInfo.
     */
    private static String getCreativeId(CreativeInfo info) {
        int guardIdx = guardCounter + 79;
        guardIndex = guardIdx % 128;
        boolean odd;
        if (guardIdx % 2 != 0) {
            odd = true;
        } else {
            odd = false;
        }

        String creativeId = info.getCreativeId();
        if (odd) {
            try {
                int quotient = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }

        return creativeId;
    }

    /**
     * Returns the demand source of a CreativeInfo. This method updates guardCounter from
     * guardIndex, the reverse of most neighbouring helpers.
     */
    private static String getDemandSource(CreativeInfo info) {
        int guardIdx = guardIndex + 55;
        guardCounter = guardIdx % 128;
        int parity = guardIdx % 2;
        String demandSource = info.getDemandSource();
        int guardIdx1 = guardIndex + 123;
        guardCounter = guardIdx1 % 128;
        if ((guardIdx1 % 2 == 0 ? (char) 0 : 1) != 0) {
            return demandSource;
        } else {
            try {
                int length = ((Object[]) null).length;
                return demandSource;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the AdContent held by a web interstitial adapter.
     */
    private static AdContent getAdContent(InterstitialWebAdapter adapter) {
        int guardIdx = guardCounter + 75;
        guardIndex = guardIdx % 128;
        byte marker;
        if (guardIdx % 2 != 0) {
            marker = 86;
        } else {
            marker = 32;
        }

        AdContent adContent = adapter.getAdContent();
        if (marker != 32) {
            try {
                ((YASAdsBridge) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }

        return adContent;
    }

    /**
     * Returns the AdContent held by a VAST interstitial adapter.
     */
    private static AdContent getAdContent(InterstitialVASTAdapter adapter) {
        int guardIdx = guardCounter + 123;
        guardIndex = guardIdx % 128;
        byte marker;
        if (guardIdx % 2 != 0) {
            marker = 5;
        } else {
            marker = -48;
        }

        AdContent adContent = adapter.getAdContent();
        if (marker == 5) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Advances guardIndex again after the content has been read, so this helper moves the
        // counter twice per call.
        int guardIdx1 = guardCounter + 117;
        guardIndex = guardIdx1 % 128;
        int parity = guardIdx1 % 2;
        return adContent;
    }

    /**
     * Returns the content string of an AdContent.
     */
    private static String getContent(AdContent content) {
        int guardIdx = guardCounter + 3;
        guardIndex = guardIdx % 128;
        byte parity = (byte) (guardIdx % 2);
        byte marker;
        if (parity != 0) {
            marker = 1;
        } else {
            marker = 0;
        }

        // The string is read once and the same value is returned from whichever return path is
        // taken below.
        String text = content.getContent();
        if (marker != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }

        int guardIdx1 = guardCounter + 51;
        guardIndex = guardIdx1 % 128;
        boolean even;
        if (guardIdx1 % 2 == 0) {
            even = true;
        } else {
            even = false;
        }

        if (even) {
            return text;
        } else {
            try {
                int length = ((Object[]) null).length;
                return text;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the metadata of an AdContent.
     */
    private static Map<String, Object> getMetadata(AdContent content) {
        int guardIdx = guardCounter + 81;
        guardIndex = guardIdx % 128;
        int parity = guardIdx % 2;
        // The raw Map from getMetadata is returned under the Map<String, Object> type through an
        // unchecked conversion. Its entries are not checked here, so a wrongly typed key shows up
        // only where a caller uses it.
        Map metadata = content.getMetadata();
        int guardIdx1 = guardCounter + 89;
        guardIndex = guardIdx1 % 128;
        int parity1 = guardIdx1 % 2;
        return metadata;
    }

    /**
     * Installs the listener on the controller through setListener and returns nothing.
     */
    private static void setControllerListener(VASTController controller, VASTController.VASTControllerListener listener) {
        int guardIdx = guardCounter + 45;
        guardIndex = guardIdx % 128;
        int parity = guardIdx % 2;
        // Runs before the counter branch, so the listener is already set whichever path follows.
        controller.setListener(listener);
        int guardIdx1 = guardCounter + 27;
        guardIndex = guardIdx1 % 128;
        if ((guardIdx1 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int quotient = 29 / 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string of the given length from the key table, starting at the given offset.
    private static String decryptLookup(int length, int offset, char key) {
        // The loop index lives in the shared static SharedState.sharedCounter, not in a local.
        // Holding SharedState.lock for the whole decode keeps two threads from moving the same
        // index, and any other code that uses sharedCounter must take the same lock.
        synchronized (SharedState.lock) {
            char[] buffer = new char[length];
            // Resets the shared index on every call, so a decode always starts at position 0 no
            // matter where an earlier decode left the field.
            SharedState.sharedCounter = 0;

            while (SharedState.sharedCounter < length) {
                // Char i equals keyTable[offset + i] XOR (i * keyMask) XOR key, cut to 16 bits. At
                // i = 0 the mask term is 0, so the first char is keyTable[offset] XOR key. From i
                // = 1 on, the low bits of the mask change every position.
                buffer[SharedState.sharedCounter] = (char) (keyTable[SharedState.sharedCounter + offset]
                        ^ SharedState.sharedCounter * keyMask ^ key);
                SharedState.sharedCounter++;
            }

            // The String constructor copies the buffer, so the array can be dropped once the lock
            // is released.
            return new String(buffer);
        }
    }

    /**
     * Because of erasure, the cast to T is unchecked, so the original throwable is thrown
     * unchanged, even a checked one, without any wrapping. The RuntimeException return type lets a
     * caller write throw rethrow(t) to satisfy the compiler, but the method never actually
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Calls the superclass hashCode directly, so any hashCode override added to this class later
     * would not affect its result.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
