/*
 * Connects a script-driven bridge to classes and values of the Amazon ad SDKs. resolveClass turns
 * a requested class name into one of a fixed set of SDK or wrapper classes, or null.
 * createHandlers maps method names to handlers: each handler casts its positional arguments, calls
 * a static relay method, and the relay calls a private getter that makes one SDK call. The two
 * inner wrapper classes, an executor and a fetch-manager map, pass each call to reportCall, which
 * sends it to the requesting CommandCallback before the real work is done. Names and keys are
 * decoded from a packed character table, and the static counters stateA and stateB are updated
 * along the code paths.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AmazonBidMapper extends AdapterBase {

    // Packed character table and seed read by decodeString
    private static char[] charTable;
    private static long tableSeed;

    // Counters that drive the opaque branches below
    private static int stateA = 0;
    /**
     * Every update takes a sum modulo 128, and the added amounts are positive, so both counters
     * stay between 0 and 127 from their starting values of 0 and 1.
     */
    private static int stateB = 1;

    static {
        try {
            // The table must be complete before any decodeString call, because that method indexes
            // it directly; the static initializer runs before the class is first used.
            char[] table = new char[1191];
            // asCharBuffer reads the bytes as big-endian pairs, so filling 1191 chars takes 2382
            // bytes from the buffer.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1191);
            charTable = table;
            // The seed is multiplied by each character's position in decodeString, so position 0
            // is never mixed with it.
            tableSeed = -7839986362695755527L;
        } catch (Throwable thrown) {
            // getBytes(String) declares a checked UnsupportedEncodingException, which a static
            // initializer may not throw; rethrow lets the original throwable leave unchanged, so
            // class initialization fails.
            throw rethrow(thrown);
        }
    }

    /**
     * Entry point for the handler that casts args.get(0) to ApsAd; it returns the ApsAdRequest
     * that getAdLoader reads from the ad. The counter steps around the call do not change the
     * value returned.
     */
    static ApsAdRequest relayAdLoader(ApsAd ad) {
        int entry = stateA + 65;
        stateB = entry % 128;
        int entryParity = entry % 2;
        ApsAdRequest request = getAdLoader(ad);
        int exit = stateA + 115;
        stateB = exit % 128;
        if ((exit % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return request;
            } catch (Throwable e) {
                throw e;
            }
        }
        return request;
    }

    /**
     * Entry point for the handler that passes an ApsAd and expects the ad's DTBAdView, which
     * getAdView reads. For example, with stateA at its initial 0, entry is 15 and stateB becomes
     * 15.
     */
    static DTBAdView relayAdView(ApsAd ad) {
        int entry = stateA + 15;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 7 : 8;
        DTBAdView view = getAdView(ad);
        if (entryFlag == 7) {
            try {
                int quotient = 76 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateA + 71;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return view;
    }

    /**
     * Returns the DTBAdSize list of a bid response through getDtbAds. With stateB at its initial
     * 1, entry is 8 and stateA is set to 8 before the read.
     */
    static List relayDtbAds(DTBAdResponse response) {
        int entry = stateB + 7;
        stateA = entry % 128;
        int entryParity = entry % 2;
        List<DTBAdSize> list = getDtbAds(response);
        int exit = stateB + 35;
        stateA = exit % 128;
        int exitParity = exit % 2;
        return list;
    }

    /**
     * Returns the response's default video request parameters through getVideoRequestParams,
     * unchanged, as a String-to-String map.
     */
    static Map relayVideoRequestParams(DTBAdResponse response) {
        int entry = stateB + 47;
        stateA = entry % 128;
        int entryParity = entry % 2;
        Map<String, String> map = getVideoRequestParams(response);
        int exit = stateA + 109;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return map;
    }

    /**
     * Takes the mapper as an argument because TrackingFetchMap is an inner class and must be built
     * on an enclosing instance; the callback given here is the one later reports go to.
     */
    static TrackingFetchMap relayFetchMap(AmazonBidMapper mapper, HashMap map, CommandCallback callback) {
        int entry = stateA + 81;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 1 : 0;
        TrackingFetchMap fetchMap = mapper.createFetchMap(map, callback);
        if (entryFlag != 0) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return fetchMap;
    }

    /**
     * Returns the price point string of an ApsAd through getPricePoint.
     */
    static String relayPricePoint(ApsAd ad) {
        int entry = stateA + 29;
        stateB = entry % 128;
        int entryParity = entry % 2;
        String pricePoint = getPricePoint(ad);
        int exit = stateB + 21;
        stateA = exit % 128;
        int exitParity = exit % 2;
        return pricePoint;
    }

    /**
     * Returns the rendering map of a bid response through getRenderingMap; the map is the one the
     * SDK returned, not a copy made here.
     */
    static HashMap relayRenderingMap(DTBAdResponse response) {
        int entry = stateB + 27;
        stateA = entry % 128;
        int entryFlag = entry % 2 != 0 ? 89 : 4;
        HashMap<String, Object> map = getRenderingMap(response);
        if (entryFlag != 4) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateA + 61;
        stateB = exit % 128;
        if ((exit % 2 == 0 ? 13 : 5) != 13) {
            return map;
        }
        try {
            int quotient = 45 / 0;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the publisher settings JSONObject of an ad size through getPubSettings.
     */
    static JSONObject relayPubSettings(DTBAdSize size) {
        int entry = stateB + 1;
        stateA = entry % 128;
        int entryFlag = entry % 2 != 0 ? 97 : 67;
        JSONObject settings = getPubSettings(size);
        if (entryFlag != 67) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return settings;
    }

    /**
     * Returns the ApsAdRequest attached to an ApsAd through getApsAdRequest; compare
     * relayAdLoader, which reads the same type through the ad's loader getter.
     */
    static ApsAdRequest relayApsAdRequest(ApsAd ad) {
        int entry = stateA + 5;
        stateB = entry % 128;
        int entryParity = entry % 2;
        // The local zero serves as the false value in the exit ternary below.
        int zero = 0;
        int entryFlag = entryParity == 0 ? 0 : 1;
        ApsAdRequest request = getApsAdRequest(ad);
        if (entryFlag != 1) {
            try {
                int quotient = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateB + 57;
        stateA = exit % 128;
        if ((exit % 2 == 0 ? 1 : zero) != 0) {
            return request;
        }
        try {
            ((AmazonBidMapper) null).baseHashCode();
            return request;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the creative id string of a bid response through getCrid.
     */
    static String relayCrid(DTBAdResponse response) {
        int entry = stateA + 123;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 0 : 1;
        String crid = getCrid(response);
        if (entryFlag == 0) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateB + 5;
        stateA = exit % 128;
        if ((exit % 2 != 0 ? 42 : 3) != 42) {
            return crid;
        }
        try {
            int quotient = 14 / 0;
            return crid;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports whether an ad size is an interstitial through isInterstitial; the primitive boolean
     * is boxed when the handler returns it as Object.
     */
    static boolean relayIsInterstitial(DTBAdSize size) {
        int entry = stateB + 95;
        stateA = entry % 128;
        int entryFlag = entry % 2 != 0 ? 1 : 0;
        boolean interstitial = isInterstitial(size);
        if (entryFlag == 1) {
            try {
                int quotient = 40 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return interstitial;
    }

    /**
     * Returns the ApsAdFormat of an ad through getApsAdFormat.
     */
    static ApsAdFormat relayApsAdFormat(ApsAd ad) {
        int entry = stateA + 109;
        stateB = entry % 128;
        int entryParity = entry % 2;
        ApsAdFormat format = getApsAdFormat(ad);
        int exit = stateB + 83;
        stateA = exit % 128;
        int exitParity = exit % 2;
        return format;
    }

    /**
     * Like relayFetchMap, it needs the mapper as enclosing instance for the inner
     * TrackingExecutor, and it binds the given callback to the wrapper so that every later execute
     * call reports to it.
     */
    static TrackingExecutor relayExecutor(AmazonBidMapper mapper, ThreadPoolExecutor executor, CommandCallback callback) {
        int entry = stateA + 65;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 97 : 69;
        int zero = 0;
        TrackingExecutor trackingExecutor = mapper.createExecutor(executor, callback);
        if (entryFlag != 69) {
            try {
                int quotient = 25 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateB + 115;
        stateA = exit % 128;
        if ((exit % 2 == 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return trackingExecutor;
            } catch (Throwable e) {
                throw e;
            }
        }
        return trackingExecutor;
    }

    /**
     * Returns the impression URL string of a bid response through getImpressionUrl.
     */
    static String relayImpressionUrl(DTBAdResponse response) {
        int entry = stateA + 117;
        stateB = entry % 128;
        int entryParity = entry % 2;
        String impressionUrl = getImpressionUrl(response);
        int exit = stateB + 89;
        stateA = exit % 128;
        if ((exit % 2 != 0 ? 91 : 66) != 91) {
            return impressionUrl;
        }
        try {
            int quotient = 26 / 0;
            return impressionUrl;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the slot UUID of a DTBAdSize through getSlotUuid; relaySlotUuidFromAd reads the same
     * kind of value from an ApsAd.
     */
    static String relaySlotUuid(DTBAdSize size) {
        int entry = stateB + 85;
        stateA = entry % 128;
        int entryFlag = entry % 2 != 0 ? 40 : 60;
        String slotUuid = getSlotUuid(size);
        if (entryFlag == 40) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return slotUuid;
    }

    /**
     * Returns the SDK AdType of an ad size through getAdType.
     */
    static AdType relayAdType(DTBAdSize size) {
        int entry = stateA + 35;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 0 : 1;
        AdType type = getAdType(size);
        if (entryFlag != 1) {
            try {
                int quotient = 16 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return type;
    }

    /**
     * Both branches get the same DTBFetchFactory instance; the test only decides which counter
     * steps come with the call.
     */
    static DTBFetchFactory relayFetchFactory() {
        int entry = stateB + 95;
        stateA = entry % 128;
        DTBFetchFactory factory;
        if ((entry % 2 != 0 ? 51 : 93) != 93) {
            factory = getFetchFactory();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            factory = getFetchFactory();
        }
        return factory;
    }

    /**
     * Returns the bid info string of an ApsAd through getBidInfo; entry and exit both add 53 to
     * stateA, so stateB ends at the same value it was set to on entry.
     */
    static String relayBidInfo(ApsAd ad) {
        int entry = stateA + 53;
        stateB = entry % 128;
        int entryParity = entry % 2;
        String bidInfo = getBidInfo(ad);
        int exit = stateA + 53;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return bidInfo;
    }

    /**
     * Returns the bid id of a bid response through getBidId.
     */
    static String relayBidId(DTBAdResponse response) {
        int entry = stateA + 19;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 1 : 0;
        String bidId = getBidId(response);
        if (entryFlag == 1) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateB + 17;
        stateA = exit % 128;
        if ((exit % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 53 / 0;
                return bidId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bidId;
    }

    /**
     * The only relay with two inputs: the price points of a response are looked up for one
     * specific DTBAdSize, matching the handler that reads args.get(0) and args.get(1).
     */
    static String relayPricePoints(DTBAdResponse response, DTBAdSize size) {
        int entry = stateA + 109;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 1 : 0;
        String pricePoints = getPricePoints(response, size);
        if (entryFlag == 1) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return pricePoints;
    }

    /**
     * Returns the rendering Bundle of a bid response through getRenderingBundle.
     */
    static Bundle relayRenderingBundle(DTBAdResponse response) {
        int entry = stateB + 95;
        stateA = entry % 128;
        int entryParity = entry % 2;
        Bundle bundle = getRenderingBundle(response);
        int exit = stateB + 41;
        stateA = exit % 128;
        if ((exit % 2 != 0 ? 8 : 11) != 8) {
            return bundle;
        }
        try {
            int length = ((Object[]) null).length;
            return bundle;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches read the same app key from AdRegistration through getAppKey; the handler that
     * calls this ignores its arguments.
     */
    static String relayAppKey() {
        int entry = stateA + 125;
        stateB = entry % 128;
        String appKey;
        if ((entry % 2 == 0 ? 90 : 68) != 68) {
            appKey = getAppKey();
            try {
                int quotient = 53 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            appKey = getAppKey();
        }
        int exit = stateA + 5;
        stateB = exit % 128;
        if ((exit % 2 == 0 ? 79 : 6) != 6) {
            try {
                int length = ((Object[]) null).length;
                return appKey;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appKey;
    }

    /**
     * Returns the slot UUID held by an ApsAd through getSlotUuidFromAd.
     */
    static String relaySlotUuidFromAd(ApsAd ad) {
        int entry = stateA + 103;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 0 : 1;
        String slotUuid = getSlotUuidFromAd(ad);
        if (entryFlag == 0) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateA + 71;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return slotUuid;
    }

    /**
     * The name is passed unchanged to AdapterBase; this class keeps no copy.
     */
    public AmazonBidMapper(String name) {
        super(name);
    }

    // Returns the first group of the decoded version pattern, or null when it does not match
    @Override
    public final String getSdkVersionNumber() {
        // The version comes from AdRegistration through getVersion, so the result depends on the
        // Amazon SDK present at run time.
        String version = getVersion();
        float maxVolume = AudioTrack.getMaxVolume();
        // The pattern is decoded and compiled again on every call; matches() requires the whole
        // version string to fit the pattern, not just a prefix.
        Matcher m = Pattern.compile(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12,
                View.getDefaultSize(0, 0), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 50473)).intern()).matcher(version);
        if (m.matches()) {
            int match = stateA + 47;
            stateB = match % 128;
            int isOdd = match % 2;
            // group(1) is the first capture group, the part of the version string this method
            // returns.
            return m.group(1);
        }
        int miss = stateB + 29;
        stateA = miss % 128;
        int missParity = miss % 2;
        return null;
    }

    /**
     * Both branches return the same AdRegistration.getVersion() value; only the counter update
     * depends on the test.
     */
    @Override
    public final String getVersion() {
        int notInt = stateB + 41;
        stateA = notInt % 128;
        String version;
        if ((notInt % 2 != 0 ? 9 : 22) != 22) {
            version = AdRegistration.getVersion();
            try {
                int quotient = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            version = AdRegistration.getVersion();
        }
        return version;
    }

    /**
     * Resolves a class name in two stages: a switch on the name's hashCode, with an equals check
     * on a decoded name in each case, picks a numeric slot, and a second switch maps the slot to a
     * Class. The labeled blocks give three exits: breaking out of the switch sets the slot to -1
     * (null), breaking to controller sets it to 34 (ApsAdController), and breaking to resolved
     * keeps the slot already set. A name whose hash has no case, or that collides with a case but
     * fails equals, resolves to null.
     */
    @Override
    final Class resolveClass(String className) {
        // Switching on hashCode is only a fast first filter; the equals check inside each case
        // guards against a different name with the same hash.
        int apsAd = className.hashCode();
        // The slot starts at 8, the DTBAdLoader slot, and keeps that value only when a path breaks
        // to resolved without assigning a new one.
        int dtbAdsList = 8;
        // These two locals hold 1 and 0 and serve as the true or false values in several ternaries
        // below.
        int apsAdController = 1;
        int apsAdListener = 0;
        // The block labels are exits: break resolved skips both assignments after the switch,
        // while break controller skips only the -1 assignment.
        resolved: {
            controller: {
                switch (apsAd) {
                    case -2137858584:
                        {
                            // The ternary is 0 when the name matches, so the test is false and
                            // control goes on to the counter step below; a mismatch gives 1 and
                            // breaks out to the null result.
                            if ((className.equals(decodeString(ImageFormat.getBitsPerPixel(0) + 12,
                                    204 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 50969)).intern()) ? 0 : apsAdController) != 0) {
                                break;
                            }
                            int next = stateA + 15;
                            stateB = next % 128;
                            if (next % 2 == 0) {
                                break controller;
                            }
                            break resolved;
                        }
                    case -2133119933:
                        {
                            // A match here breaks to the controller label, which skips the -1
                            // assignment, so the slot becomes 34 and the result is
                            // ApsAdController.
                            int length = ImageFormat.getBitsPerPixel(0) + 16;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (className.equals(decodeString(length,
                                    672 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (37009 - View.combineMeasuredStates(0, 0))).intern())) {
                                break controller;
                            }
                            break;
                        }
                    case -1987686071:
                        {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (className.equals(decodeString(14
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 482,
                                    (char) (View.MeasureSpec.getSize(0) + 22617)).intern())) {
                                dtbAdsList = 24;
                                break resolved;
                            }
                            break;
                        }
                    case -1885106463:
                        if (className.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 11,
                                27 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                            dtbAdsList = 1;
                            break resolved;
                        }
                        break;
                    case -1879113962:
                        if (className.equals(decodeString(9 - View.resolveSize(0, 0),
                                280 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                            dtbAdsList = 13;
                            break resolved;
                        }
                        break;
                    case -1879025222:
                        if (className.equals(decodeString(View.resolveSize(0, 0) + 9,
                                240 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (8445 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern())) {
                            // The counter step does not affect the slot; it is set to 11 whatever
                            // the parity.
                            int next = stateB + 69;
                            stateA = next % 128;
                            int parity = next % 2;
                            dtbAdsList = 11;
                            break resolved;
                        }
                        break;
                    case -1554728876:
                        {
                            int length = ExpandableListView.getPackedPositionType(0L) + 45;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (className.equals(decodeString(length,
                                    95 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                                dtbAdsList = 4;
                                break resolved;
                            }
                            break;
                        }
                    case -1464660218:
                        if (className.equals(decodeString(View.getDefaultSize(0, 0) + 29,
                                394 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                            dtbAdsList = 20;
                            break resolved;
                        }
                        break;
                    case -1358954558:
                        if (className.equals(decodeString(View.MeasureSpec.getSize(0) + 15,
                                311 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 51593)).intern())) {
                            dtbAdsList = 15;
                            break resolved;
                        }
                        break;
                    case -1293925587:
                        {
                            // The ternary turns the equals result into 1 or 0; only 1, a match,
                            // reaches the slot assignment.
                            if ((className.equals(decodeString(TextUtils.indexOf("", '0', 0) + 24,
                                    TextUtils.indexOf("", "") + 71,
                                    (char) KeyEvent.getDeadChar(0, 0)).intern()) ? 1 : apsAdListener) != 1) {
                                break;
                            }
                            int next = stateA + 57;
                            stateB = next % 128;
                            int parity = next % 2;
                            dtbAdsList = 3;
                            break resolved;
                        }
                    case -1291566264:
                        {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 12;
                            int offset = TextUtils.lastIndexOf("", '0', 0) + 742;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decodeString(length, offset,
                                    (char) (43819 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .intern())) {
                                dtbAdsList = 39;
                                break resolved;
                            }
                            break;
                        }
                    case -1092884085:
                        if ((className.equals(decodeString(34 - MotionEvent.axisFromString(""),
                                152 - TextUtils.getTrimmedLength(""),
                                (char) (48 - AndroidCharacter.getMirror('0'))).intern()) ? 1 : apsAdListener) != 1) {
                            break;
                        }
                        dtbAdsList = 6;
                        break resolved;
                    case -1090060454:
                        {
                            float maxVolume = AudioTrack.getMaxVolume();
                            if (className.equals(decodeString(13 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    215 - (ViewConfiguration.getScrollBarSize() >> 8), (char) Color.argb(0, 0, 0, 0))
                                    .intern())) {
                                int next = stateA + 107;
                                stateB = next % 128;
                                int parity = next % 2;
                                dtbAdsList = 9;
                                break resolved;
                            }
                            break;
                        }
                    case -832298225:
                        if (className.equals(decodeString((android.os.Process.myTid() >> 22) + 16,
                                TextUtils.indexOf("", '0') + 496,
                                (char) (View.resolveSizeAndState(0, 0, 0) + 61516)).intern())) {
                            dtbAdsList = 25;
                            break resolved;
                        }
                        break;
                    case -791598050:
                        if (className.equals(decodeString(-16777205 - Color.rgb(0, 0, 0),
                                KeyEvent.normalizeMetaState(0) + 721,
                                (char) (26649 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern())) {
                            int next = stateA + 43;
                            stateB = next % 128;
                            dtbAdsList = next % 2 == 0 ? 104 : 37;
                            break resolved;
                        }
                        break;
                    case -723985259:
                        if (className.equals(decodeString(Color.rgb(0, 0, 0) + 16777227,
                                341 - (android.os.Process.myTid() >> 22),
                                (char) (android.os.Process.getGidForName("") + 50815)).intern())) {
                            int next = stateA + 25;
                            stateB = next % 128;
                            int parity = next % 2;
                            dtbAdsList = 17;
                            break resolved;
                        }
                        break;
                    case -696695160:
                        if (className.equals(decodeString(32 - TextUtils.indexOf("", '0', 0, 0), Color.blue(0) + 38,
                                (char) ((android.os.Process.myPid() >> 22) + 25755)).intern())) {
                            dtbAdsList = 2;
                            break resolved;
                        }
                        break;
                    case -694845532:
                        {
                            int length = 13 - ExpandableListView.getPackedPositionGroup(0L);
                            int offset = android.os.Process.getGidForName("") + 140;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (className.equals(decodeString(length, offset,
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 40032)).intern())) {
                                dtbAdsList = 5;
                                break resolved;
                            }
                            break;
                        }
                    case -466918522:
                        if ((className.equals(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 23,
                                Drawable.resolveOpacity(0, 0) + 371, (char) (android.os.Process.myPid() >> 22)).intern())
                                ? 19 : 65) != 19) {
                            break;
                        }
                        dtbAdsList = 19;
                        break resolved;
                    case -341719851:
                        if (className.equals(decodeString(18 - TextUtils.lastIndexOf("", '0'),
                                KeyEvent.keyCodeFromString("") + 352,
                                (char) TextUtils.getTrimmedLength("")).intern())) {
                            dtbAdsList = 18;
                            break resolved;
                        }
                        break;
                    case -300800492:
                        // A match gives 28, which differs from 60, so a match sets slot 26, the
                        // TrackingExecutor slot.
                        if ((className.equals(decodeString(16 - ExpandableListView.getPackedPositionChild(0L),
                                511 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (TextUtils.indexOf("", '0', 0) + 8771)).intern()) ? 28 : 60) != 60) {
                            dtbAdsList = 26;
                            break resolved;
                        }
                        break;
                    case -197992833:
                        {
                            int length = 23 - View.resolveSizeAndState(0, 0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if ((className.equals(decodeString(length,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 527,
                                    (char) TextUtils.getOffsetBefore("", 0)).intern()) ? 8 : 92) != 8) {
                                break;
                            }
                            int next = stateA + 109;
                            stateB = next % 128;
                            int parity = next % 2;
                            dtbAdsList = 27;
                            break resolved;
                        }
                    case -27446238:
                        if (className.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 21,
                                436 - Drawable.resolveOpacity(0, 0),
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 60300)).intern())) {
                            dtbAdsList = 22;
                            break resolved;
                        }
                        break;
                    case 66052:
                        {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decodeString(4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    TextUtils.indexOf("", "", 0) + 665, (char) (42391 - TextUtils.indexOf("", '0', 0)))
                                    .intern())) {
                                int next = stateA + 121;
                                stateB = next % 128;
                                dtbAdsList = next % 2 == 0 ? 118 : 32;
                                break resolved;
                            }
                            break;
                        }
                    case 63478087:
                        if (className.equals(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 5,
                                (android.os.Process.myPid() >> 22) + 668,
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59400)).intern())) {
                            dtbAdsList = 33;
                            break resolved;
                        }
                        break;
                    case 355568411:
                        if (className.equals(decodeString(TextUtils.indexOf("", "", 0, 0) + 13,
                                ExpandableListView.getPackedPositionChild(0L) + 689,
                                (char) (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                            dtbAdsList = 35;
                            break resolved;
                        }
                        break;
                    case 568188517:
                        {
                            int length = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decodeString(length,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 325,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 16368)).intern())) {
                                dtbAdsList = 16;
                                break resolved;
                            }
                            break;
                        }
                    case 620798166:
                        if (className.equals(decodeString(13 - (ViewConfiguration.getScrollBarSize() >> 8),
                                TextUtils.lastIndexOf("", '0', 0) + 228,
                                (char) (31243 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern())) {
                            dtbAdsList = 10;
                            break resolved;
                        }
                        break;
                    case 788901082:
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 12;
                            int offset = KeyEvent.keyCodeFromString("") + 423;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if ((className.equals(decodeString(length, offset,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .intern()) ? 75 : 21) != 75) {
                                break;
                            }
                            dtbAdsList = 21;
                            break resolved;
                        }
                    case 1036908700:
                        if (className.equals(decodeString(TextUtils.getOffsetAfter("", 0) + 14,
                                KeyEvent.getDeadChar(0, 0) + 13,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            dtbAdsList = 0;
                            break resolved;
                        }
                        break;
                    case 1251356764:
                        if (className.equals(decodeString(MotionEvent.axisFromString("") + 42,
                                TextUtils.indexOf("", "") + 615,
                                (char) (9124 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern())) {
                            int next = stateA + 23;
                            stateB = next % 128;
                            int parity = next % 2;
                            dtbAdsList = 30;
                            break resolved;
                        }
                        break;
                    case 1306698049:
                        if (className.equals(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 17,
                                TextUtils.indexOf("", '0', 0, 0) + 188,
                                (char) (36839 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
                            dtbAdsList = 7;
                            break resolved;
                        }
                        break;
                    case 1328085269:
                        {
                            int length = 24 - android.os.Process.getGidForName("");
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if ((className.equals(decodeString(length,
                                    458 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) Color.green(0)).intern()) ? 1 : apsAdListener) != 1) {
                                break;
                            }
                            dtbAdsList = 23;
                            break resolved;
                        }
                    case 1340383521:
                        if (className.equals(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9,
                                View.resolveSize(0, 0) + 732, (char) (-1 - TextUtils.indexOf("", '0'))).intern())) {
                            dtbAdsList = 38;
                            break resolved;
                        }
                        break;
                    case 1340427404:
                        if (className.equals(decodeString(KeyEvent.keyCodeFromString("") + 9, 656 - Color.green(0),
                                (char) (android.os.Process.myPid() >> 22)).intern())) {
                            dtbAdsList = 31;
                            break resolved;
                        }
                        break;
                    case 1600627740:
                        if (className.equals(decodeString(-16777196 - Color.rgb(0, 0, 0),
                                701 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)).intern())) {
                            dtbAdsList = 36;
                            break resolved;
                        }
                        break;
                    case 1648408950:
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (className.equals(decodeString(14 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    602 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (Color.blue(0) + 44937)).intern())) {
                                dtbAdsList = 29;
                                break resolved;
                            }
                            break;
                        }
                    case 1713728997:
                        // This test is inverted: a match makes the ternary 0, which differs from
                        // 1, so a match sets slot 28.
                        if ((!className.equals(decodeString(51 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                Color.blue(0) + 551,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1)).intern()) ? 1 : apsAdListener) != 1) {
                            dtbAdsList = 28;
                            break resolved;
                        }
                        break;
                    case 2019413793:
                        if (className.equals(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 31,
                                android.os.Process.getGidForName("") + 250, (char) Color.green(0)).intern())) {
                            dtbAdsList = 12;
                            break resolved;
                        }
                        break;
                    case 2144664800:
                        // Also inverted: a match makes the ternary 1, which differs from 0, so a
                        // match sets slot 14.
                        if ((!className.equals(decodeString(View.MeasureSpec.getMode(0) + 22,
                                Color.rgb(0, 0, 0) + 16777505,
                                (char) (26885 - TextUtils.getCapsMode("", 0, 0))).intern()) ? 0 : apsAdController) != 0) {
                            int next = stateB + 37;
                            stateA = next % 128;
                            int parity = next % 2;
                            dtbAdsList = 14;
                            break resolved;
                        }
                        break;
                    default:
                        break;
                }
                // Every plain break out of the switch lands here: no case for the hash, or a case
                // whose equals check failed.
                dtbAdsList = -1;
                break resolved;
            }
            // Only breaks to the controller label reach this assignment.
            dtbAdsList = 34;
        }

        // Several pairs of slots share a class (1 and 2, 3 and 4, 5 and 6, 11 and 12, 27 and 28,
        // 29 and 30), so two different names resolve to each of those classes.
        switch (dtbAdsList) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            // Slots 25 and 26 return this file's own wrapper classes, not SDK classes, so a caller
            // can reach the tracking map and executor types by name.
            case 25:
                return TrackingFetchMap.class;
            case 26:
                return TrackingExecutor.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            // Any slot not listed, including -1, gives null, so callers must handle an unresolved
            // name.
            default:
                return null;
        }
    }

    /**
     * Builds a fresh name-to-handler map on each call. Each key is decoded from the shared table,
     * and each handler casts its positional arguments to the SDK types it expects and calls one
     * relay method. A wrong argument type or too few arguments therefore fails with
     * ClassCastException or IndexOutOfBoundsException inside invoke. If two decoded keys were
     * equal, the later put would replace the earlier handler.
     */
    @Override
    final Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> handlers = new HashMap<>();
        // This handler ignores both its arguments and its callback and returns the SDK app key.
        handlers.put(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 9,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 753,
                (char) (android.os.Process.getGidForName("") + 29250)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayAppKey();
            }
        });

        // Returns the shared DTBFetchFactory instance, again without reading any argument.
        handlers.put(decodeString(View.MeasureSpec.getSize(0) + 23, (ViewConfiguration.getFadingEdgeLength() >> 16) + 762,
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayFetchFactory();
            }
        });

        // The handlers from here on pass args.get(0) to the relay, so a call with an empty
        // argument list fails before any SDK method runs.
        handlers.put(decodeString(18 - View.MeasureSpec.getMode(0), 785 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayBidId((DTBAdResponse) args.get(0));
            }
        });

        // The parts of the key are computed into locals before the put; the decoded key is the
        // same as if they were written inline.
        int cridKeyLength = Color.green(0) + 23;
        int cridKeyOffset = View.getDefaultSize(0, 0) + 803;
        long uptimeMillis = SystemClock.uptimeMillis();
        // notEven is not used until the exit test at the end of the method, where it is the false
        // value of the ternary.
        int notEven = 30;
        handlers.put(decodeString(cridKeyLength, cridKeyOffset,
                (char) (3703 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayCrid((DTBAdResponse) args.get(0));
            }
        });

        handlers.put(decodeString(26 - (ViewConfiguration.getTouchSlop() >> 8), Color.rgb(0, 0, 0) + 16778042,
                (char) (14123 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayImpressionUrl((DTBAdResponse) args.get(0));
            }
        });

        int renderingMapKeyLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 25;
        int renderingMapKeyOffset = (android.os.Process.myTid() >> 22) + 852;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decodeString(renderingMapKeyLength, renderingMapKeyOffset,
                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8135)).intern(),
                new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayRenderingMap((DTBAdResponse) args.get(0));
            }
        });

        handlers.put(decodeString(28 - (ViewConfiguration.getPressedStateDuration() >> 16),
                877 - TextUtils.getCapsMode("", 0, 0),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayRenderingBundle((DTBAdResponse) args.get(0));
            }
        });

        handlers.put(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 37,
                905 - ExpandableListView.getPackedPositionType(0L),
                (char) (TextUtils.getOffsetBefore("", 0) + 19070)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayVideoRequestParams((DTBAdResponse) args.get(0));
            }
        });

        int dtbAdsKeyLength = View.MeasureSpec.getMode(0) + 16;
        int dtbAdsKeyOffset = ExpandableListView.getPackedPositionType(0L) + 942;
        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(decodeString(dtbAdsKeyLength, dtbAdsKeyOffset,
                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 46784)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayDtbAds((DTBAdResponse) args.get(0));
            }
        });

        // The price points key takes two arguments, a response and then a size, in that order.
        int pricePointsKeyLength = 22 - TextUtils.lastIndexOf("", '0');
        int pricePointsKeyOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 958;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        handlers.put(decodeString(pricePointsKeyLength, pricePointsKeyOffset,
                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayPricePoints((DTBAdResponse) args.get(0), (DTBAdSize) args.get(1));
            }
        });

        int slotUuidKeyLength = 17 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int slotUuidKeyOffset = 980 - ExpandableListView.getPackedPositionChild(0L);
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decodeString(slotUuidKeyLength, slotUuidKeyOffset,
                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relaySlotUuid((DTBAdSize) args.get(0));
            }
        });

        // Returns an AdType for the DTBAdSize in position 0.
        handlers.put(decodeString(15 - TextUtils.getTrimmedLength(""), -16776218 - Color.rgb(0, 0, 0),
                (char) (android.os.Process.myPid() >> 22)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayAdType((DTBAdSize) args.get(0));
            }
        });

        int pubSettingsKeyLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handlers.put(decodeString(pubSettingsKeyLength, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1012,
                (char) (TextUtils.indexOf("", "", 0) + 27272)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayPubSettings((DTBAdSize) args.get(0));
            }
        });

        // The returned boolean is boxed, so the caller receives a Boolean object.
        int interstitialKeyLength = 22 - KeyEvent.getDeadChar(0, 0);
        float minVolumeAgain = AudioTrack.getMinVolume();
        handlers.put(decodeString(interstitialKeyLength,
                (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) + 1033,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 44308)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayIsInterstitial((DTBAdSize) args.get(0));
            }
        });

        // Inside an anonymous MethodHandler, this means the handler, so the mapper is captured in
        // a local that the two wrapper-building handlers below can pass on.
        AmazonBidMapper self = this;
        int fetchMapKeyLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 30;
        int fetchMapKeyOffset = Color.alpha(0) + 1055;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        handlers.put(decodeString(fetchMapKeyLength, fetchMapKeyOffset,
                (char) (18187 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))).intern(),
                new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                // The map given by the caller is copied into a TrackingFetchMap that reports each
                // put to this call's callback; the caller's original map is not wrapped in place.
                return AmazonBidMapper.relayFetchMap(self, (HashMap) args.get(0), callback);
            }
        });

        handlers.put(decodeString(TextUtils.lastIndexOf("", '0', 0) + 24,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1085,
                (char) (48 - AndroidCharacter.getMirror('0'))).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                // The executor's pool settings and its queue are reused by a new TrackingExecutor,
                // which reports each execute call to this call's callback.
                return AmazonBidMapper.relayExecutor(self, (ThreadPoolExecutor) args.get(0), callback);
            }
        });

        // The handlers from here on all take an ApsAd as their only argument.
        handlers.put(decodeString(TextUtils.indexOf("", "", 0, 0) + 15, MotionEvent.axisFromString("") + 1109,
                (char) (View.resolveSizeAndState(0, 0, 0) + 24442)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayApsAdRequest((ApsAd) args.get(0));
            }
        });

        handlers.put(decodeString(10 - View.MeasureSpec.getMode(0), Color.alpha(0) + 1123,
                (char) TextUtils.indexOf("", "", 0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayBidInfo((ApsAd) args.get(0));
            }
        });

        handlers.put(decodeString(12 - TextUtils.indexOf("", '0', 0, 0), TextUtils.getCapsMode("", 0, 0) + 1133,
                (char) View.combineMeasuredStates(0, 0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayPricePoint((ApsAd) args.get(0));
            }
        });

        handlers.put(decodeString(11 - (ViewConfiguration.getLongPressTimeout() >> 16),
                1146 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (char) TextUtils.indexOf("", "", 0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relaySlotUuidFromAd((ApsAd) args.get(0));
            }
        });

        handlers.put(decodeString(TextUtils.lastIndexOf("", '0') + 15, View.MeasureSpec.getMode(0) + 1157,
                (char) (55663 - ExpandableListView.getPackedPositionGroup(0L))).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayApsAdFormat((ApsAd) args.get(0));
            }
        });

        // This handler returns an ApsAdRequest even though its relay reads the ad's loader getter.
        handlers.put(decodeString(View.MeasureSpec.getSize(0) + 11, (byte) KeyEvent.getModifierMetaStateMask() + 1172,
                (char) (15756 - View.getDefaultSize(0, 0))).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayAdLoader((ApsAd) args.get(0));
            }
        });

        int adViewKeyLength = 9 - TextUtils.getTrimmedLength("");
        long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
        handlers.put(decodeString(adViewKeyLength,
                (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 1181,
                (char) (13729 - Color.red(0))).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, final CommandCallback callback) {
                return AmazonBidMapper.relayAdView((ApsAd) args.get(0));
            }
        });
        // The map is complete at this point; the counter step changes nothing in it.
        int exit = stateB + 123;
        stateA = exit % 128;
        if ((exit % 2 == 0 ? 37 : notEven) != 37) {
            try {
                int length = ((Object[]) null).length;
                return handlers;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handlers;
    }

    /**
     * Reads the app key held by AdRegistration and returns it unchanged, which may be null if the
     * SDK has none set.
     */
    private static String getAppKey() {
        int entry = stateB + 85;
        stateA = entry % 128;
        int entryParity = entry % 2;
        String appKey = AdRegistration.getAppKey();
        int exit = stateB + 87;
        stateA = exit % 128;
        int exitParity = exit % 2;
        return appKey;
    }

    /**
     * Both branches call DTBFetchFactory.getInstance(), so the same factory comes back on either
     * path.
     */
    private static DTBFetchFactory getFetchFactory() {
        int entry = stateB + 55;
        stateA = entry % 128;
        DTBFetchFactory instance;
        if ((entry % 2 != 0 ? 89 : 68) != 89) {
            instance = DTBFetchFactory.getInstance();
        } else {
            instance = DTBFetchFactory.getInstance();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateA + 93;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return instance;
    }

    /**
     * Calls getBidId on the response; a null response throws NullPointerException at that call, as
     * in every getter below that dereferences its argument.
     */
    private static String getBidId(DTBAdResponse dtbAdResponse) {
        int entry = stateA + 119;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 1 : 0;
        String bidId = dtbAdResponse.getBidId();
        if (entryFlag != 0) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return bidId;
    }

    /**
     * Returns the response's creative id as given by the SDK.
     */
    private static String getCrid(DTBAdResponse dTBAdResponse) {
        int entry = stateB + 71;
        stateA = entry % 128;
        int entryParity = entry % 2;
        String crid = dTBAdResponse.getCrid();
        int exit = stateB + 81;
        stateA = exit % 128;
        if ((exit % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
                return crid;
            } catch (Throwable e) {
                throw e;
            }
        }
        return crid;
    }

    /**
     * Returns the impression URL string of the response without checking or changing it.
     */
    private static String getImpressionUrl(DTBAdResponse dTBAdResponse) {
        int entry = stateA + 99;
        stateB = entry % 128;
        int entryParity = entry % 2;
        String impressionUrl = dTBAdResponse.getImpressionUrl();
        int exit = stateA + 7;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return impressionUrl;
    }

    /**
     * getRenderingMap returns a raw HashMap, which is returned as HashMap<String, Object> through
     * an unchecked conversion.
     */
    private static HashMap<String, Object> getRenderingMap(DTBAdResponse dTBAdResponse) {
        int entry = stateA + 65;
        stateB = entry % 128;
        int entryParity = entry % 2;
        HashMap renderingMap = dTBAdResponse.getRenderingMap();
        int exit = stateA + 51;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return renderingMap;
    }

    /**
     * Returns the rendering Bundle of the response as the SDK gives it.
     */
    private static Bundle getRenderingBundle(DTBAdResponse dTBAdResponse) {
        int entry = stateB + 121;
        stateA = entry % 128;
        int entryFlag = entry % 2 != 0 ? 1 : 0;
        Bundle renderingBundle = dTBAdResponse.getRenderingBundle();
        if (entryFlag == 1) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateB + 11;
        stateA = exit % 128;
        int exitParity = exit % 2;
        return renderingBundle;
    }

    /**
     * The SDK's raw Map is returned as Map<String, String> through an unchecked conversion;
     * entries of other types would fail only when a caller reads them.
     */
    private static Map<String, String> getVideoRequestParams(DTBAdResponse dTBAdResponse) {
        int entry = stateB + 105;
        stateA = entry % 128;
        int entryParity = entry % 2;
        Map defaultVideoAdsRequestCustomParams = dTBAdResponse.getDefaultVideoAdsRequestCustomParams();
        int exit = stateB + 33;
        stateA = exit % 128;
        int exitParity = exit % 2;
        return defaultVideoAdsRequestCustomParams;
    }

    /**
     * The raw list from getDTBAds is returned as List<DTBAdSize> through an unchecked conversion.
     */
    private static List<DTBAdSize> getDtbAds(DTBAdResponse dTBAdResponse) {
        int entry = stateB + 121;
        stateA = entry % 128;
        int entryFlag = entry % 2 != 0 ? 69 : 50;
        List dTBAds = dTBAdResponse.getDTBAds();
        if (entryFlag == 69) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return dTBAds;
    }

    /**
     * Looks up price points on the response for the one size passed in, so the same response can
     * give different strings for different sizes.
     */
    private static String getPricePoints(DTBAdResponse dTBAdResponse, DTBAdSize dTBAdSize) {
        int entry = stateB + 79;
        stateA = entry % 128;
        int entryFlag = entry % 2 != 0 ? 8 : 56;
        String pricePoints = dTBAdResponse.getPricePoints(dTBAdSize);
        if (entryFlag != 56) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return pricePoints;
    }

    /**
     * Reads the slot UUID from the size object.
     */
    private static String getSlotUuid(DTBAdSize dTBAdSize) {
        int entry = stateB + 103;
        stateA = entry % 128;
        int entryFlag = entry % 2 != 0 ? 76 : 84;
        String slotUUID = dTBAdSize.getSlotUUID();
        if (entryFlag != 84) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateB + 7;
        stateA = exit % 128;
        int exitParity = exit % 2;
        return slotUUID;
    }

    /**
     * Returns the size's getDTBAdType value, an AdType from the device ads package.
     */
    private static AdType getAdType(DTBAdSize dTBAdSize) {
        int entry = stateA + 35;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 19 : 44;
        AdType dTBAdType = dTBAdSize.getDTBAdType();
        if (entryFlag != 44) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateA + 7;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return dTBAdType;
    }

    /**
     * Returns the size's publisher settings object as the SDK holds it.
     */
    private static JSONObject getPubSettings(DTBAdSize dTBAdSize) {
        int entry = stateA + 73;
        stateB = entry % 128;
        int entryParity = entry % 2;
        JSONObject pubSettings = dTBAdSize.getPubSettings();
        int exit = stateB + 35;
        stateA = exit % 128;
        if ((exit % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return pubSettings;
            } catch (Throwable e) {
                throw e;
            }
        }
        return pubSettings;
    }

    /**
     * Reports the size's isInterstitialAd flag.
     */
    private static boolean isInterstitial(DTBAdSize dTBAdSize) {
        int entry = stateB + 41;
        stateA = entry % 128;
        int entryParity = entry % 2;
        boolean isInterstitialAd = dTBAdSize.isInterstitialAd();
        int exit = stateA + 73;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return isInterstitialAd;
    }

    /**
     * Reads the request attached to the APS ad.
     */
    private static ApsAdRequest getApsAdRequest(ApsAd apsAd) {
        int entry = stateA + 15;
        stateB = entry % 128;
        int entryParity = entry % 2;
        ApsAdRequest apsAdRequest = apsAd.getApsAdRequest();
        int exit = stateB + 13;
        stateA = exit % 128;
        int exitParity = exit % 2;
        return apsAdRequest;
    }

    /**
     * Reads the bid info string from the APS ad.
     */
    private static String getBidInfo(ApsAd apsAd) {
        int entry = stateA + 115;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 0 : 1;
        String bidInfo = apsAd.getBidInfo();
        if (entryFlag == 0) {
            try {
                int quotient = 51 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bidInfo;
    }

    /**
     * Reads the price point string from the APS ad.
     */
    private static String getPricePoint(ApsAd apsAd) {
        int entry = stateB + 15;
        stateA = entry % 128;
        int entryParity = entry % 2;
        String pricePoint = apsAd.getPricePoint();
        int exit = stateA + 117;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return pricePoint;
    }

    /**
     * Reads the slot UUID from the APS ad.
     */
    private static String getSlotUuidFromAd(ApsAd apsAd) {
        int entry = stateB + 33;
        stateA = entry % 128;
        int entryFlag = entry % 2 != 0 ? 56 : 79;
        String slotUuid = apsAd.getSlotUuid();
        if (entryFlag == 56) {
            try {
                int quotient = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateB + 37;
        stateA = exit % 128;
        int exitParity = exit % 2;
        return slotUuid;
    }

    /**
     * Reads the ad format from the APS ad.
     */
    private static ApsAdFormat getApsAdFormat(ApsAd apsAd) {
        int entry = stateA + 7;
        stateB = entry % 128;
        int entryParity = entry % 2;
        ApsAdFormat apsAdFormat = apsAd.getApsAdFormat();
        int exit = stateA + 125;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return apsAdFormat;
    }

    /**
     * The loader getter of ApsAd returns an ApsAdRequest, which is what this method and
     * relayAdLoader pass on.
     */
    private static ApsAdRequest getAdLoader(ApsAd apsAd) {
        int entry = stateA + 109;
        stateB = entry % 128;
        int entryParity = entry % 2;
        ApsAdRequest adLoader = apsAd.getAdLoader();
        int exit = stateA + 65;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return adLoader;
    }

    /**
     * Reads the DTBAdView held by the APS ad.
     */
    private static DTBAdView getAdView(ApsAd apsAd) {
        int entry = stateA + 75;
        stateB = entry % 128;
        int entryFlag = entry % 2 == 0 ? 1 : 0;
        DTBAdView adView = apsAd.getAdView();
        if (entryFlag != 0) {
            try {
                ((AmazonBidMapper) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int exit = stateB + 23;
        stateA = exit % 128;
        int exitParity = exit % 2;
        return adView;
    }

    /**
     * An instance method because new TrackingFetchMap needs an enclosing AmazonBidMapper; the new
     * map's owner is this instance.
     */
    private TrackingFetchMap createFetchMap(HashMap<String, DTBFetchManager> hashMap, CommandCallback commandCallback) {
        TrackingFetchMap trackingFetchMap = new TrackingFetchMap(hashMap, commandCallback);
        int exit = stateA + 49;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return trackingFetchMap;
    }

    /**
     * Same reason as createFetchMap: the new executor takes this instance as its owner through the
     * inner-class binding.
     */
    private TrackingExecutor createExecutor(ThreadPoolExecutor threadPoolExecutor, CommandCallback commandCallback) {
        TrackingExecutor trackingExecutor = new TrackingExecutor(threadPoolExecutor, commandCallback);
        int exit = stateB + 89;
        stateA = exit % 128;
        if ((exit % 2 != 0 ? 33 : 26) != 33) {
            return trackingExecutor;
        }
        try {
            ((AmazonBidMapper) null).baseHashCode();
            return trackingExecutor;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from the packed character table
    private static String decodeString(int length, int offset, char key) {
        String result;
        // DecodeCursor.position is a single shared static cursor, so the lock keeps two threads
        // from moving it during the same decode.
        synchronized (DecodeCursor.lock) {
            char[] chars = new char[length];
            // The cursor is reset before each decode, so leftover state from an earlier decode
            // cannot shift the positions.
            DecodeCursor.position = 0;
            while (DecodeCursor.position < length) {
                // Each output char is the table char at offset plus position, XORed with position
                // times the seed and with the key, and cast down to its low 16 bits; at position 0
                // the seed term is 0, so the first char is the table char XOR the key.
                chars[DecodeCursor.position] = (char) (int) (charTable[DecodeCursor.position + offset]
                        ^ DecodeCursor.position * tableSeed ^ key);
                DecodeCursor.position++;
            }
            // A length of zero gives an empty string without reading the table; a negative length
            // fails when the array is created, and offset plus length beyond 1191 fails on the
            // table read.
            result = new String(chars);
        }
        return result;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // treats that statement as ending the path.
        throw (T) thrown;
    }

    // Executor that reports each submitted task before running it
    class TrackingExecutor extends ThreadPoolExecutor implements StringHolder {
        private static int instanceCount;
        private static int sequence = 1;
        /**
         * While active is true, decodeSequence takes its byte-string path and never reaches the
         * other two.
         */
        private static boolean active = true;
        /**
         * Checked only when active is false; it selects the char-string path over the int-array
         * path.
         */
        private static boolean enabled = true;
        /**
         * Subtracted from every table lookup in decodeSequence.
         */
        private static int keySeed = 113;
        /**
         * The lookup table indexed by decodeSequence, shared by every executor instance.
         */
        private static char[] keyTable = {};
        /**
         * The mapper whose reportCall receives each execute call; set from the enclosing instance
         * in the constructor.
         */
        private AmazonBidMapper owner;
        /**
         * The callback bound when the wrapper was built; every report from this executor goes to
         * it.
         */
        private CommandCallback context;

        /**
         * Returns the executor itself through self(), so the holder's value is the wrapper, not
         * the pool it was copied from.
         */
        @Override
        public final Object getValue() {
            int entry = sequence + 47;
            instanceCount = entry % 128;
            int entryParity = entry % 2;
            self();
            int exit = instanceCount + 115;
            sequence = exit % 128;
            if ((exit % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        /**
         * Builds a second pool with the source pool's core and maximum sizes and keep-alive time,
         * converted to milliseconds, so any part below one millisecond is dropped. getQueue
         * returns the source pool's own queue object, which is handed to the new pool, so both
         * pools take tasks from one queue.
         */
        public TrackingExecutor(ThreadPoolExecutor threadPoolExecutor, CommandCallback commandCallback) {
            super(threadPoolExecutor.getCorePoolSize(), threadPoolExecutor.getMaximumPoolSize(),
                    threadPoolExecutor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS,
                    threadPoolExecutor.getQueue());
            this.owner = AmazonBidMapper.this;
            this.context = commandCallback;
        }

        /**
         * The report goes out before super.execute, so the callback sees the runnable before any
         * pool thread can start it; an exception from the report stops the task from being
         * submitted.
         */
        @Override
        public void execute(Runnable runnable) {
            int entry = sequence + 99;
            instanceCount = entry % 128;
            int entryParity = entry % 2;
            // The report list is the executor followed by the runnable, the order reportCall
            // builds.
            this.owner.reportCall(this, this.context,
                    decodeSequence(127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, null,
                    "")
                    .intern(), runnable);
            super.execute(runnable);
            int exit = instanceCount + 41;
            sequence = exit % 128;
            int exitParity = exit % 2;
        }

        /**
         * Returns this as a ThreadPoolExecutor; the two counter steps do not affect the result.
         */
        private ThreadPoolExecutor self() {
            int entry = instanceCount + 63;
            sequence = entry % 128;
            int entryParity = entry % 2;
            int exit = instanceCount + 69;
            sequence = exit % 128;
            int exitParity = exit % 2;
            return this;
        }

        // Decodes a string by mapping reversed codes through keyTable
        private static String decodeSequence(int base, int[] codes, String charSource, String byteSource) {
            // Only the byte and char inputs are converted here; a null input stays null and is
            // only dereferenced if its mode is the one selected.
            byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes(StandardCharsets.ISO_8859_1) : byteSource);
            char[] charArray = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            String result;
            // SharedCounters holds the loop index and the length as shared statics, so the lock
            // keeps concurrent decodes from using one another's counters.
            synchronized (SharedCounters.lock) {
                char[] table = keyTable;
                int seed = keySeed;
                // Three modes, chosen by the static flags: byte string, then char string, then int
                // array; each reads its input from the end, so output char i comes from input
                // element length - 1 - i.
                if (active) {
                    char[] decoded = new char[SharedCounters.counterB = bytes.length];
                    SharedCounters.counterA = 0;
                    while (SharedCounters.counterA < SharedCounters.counterB) {
                        // Bytes are signed in Java, so any byte of 0x80 or more is negative before
                        // base is added, which shifts the table index down by 256; for length 3,
                        // output 0 comes from byte 2.
                        decoded[SharedCounters.counterA] = (char) (table[bytes[SharedCounters.counterB - 1
                                - SharedCounters.counterA] + base] - seed);
                        SharedCounters.counterA++;
                    }
                    return new String(decoded);
                }
                // The char path subtracts base from each char rather than adding it, so the same
                // table would give different output for the same numbers as in the byte path.
                if (enabled) {
                    char[] decoded = new char[SharedCounters.counterB = charArray.length];
                    SharedCounters.counterA = 0;
                    while (SharedCounters.counterA < SharedCounters.counterB) {
                        decoded[SharedCounters.counterA] = (char) (table[charArray[SharedCounters.counterB - 1
                                - SharedCounters.counterA] - base] - seed);
                        SharedCounters.counterA++;
                    }
                    return new String(decoded);
                }
                // The int-array path is reached only when both flags are false; it also subtracts
                // base, then subtracts the seed from the table char.
                char[] decoded = new char[SharedCounters.counterB = codes.length];
                SharedCounters.counterA = 0;
                while (SharedCounters.counterA < SharedCounters.counterB) {
                    decoded[SharedCounters.counterA] = (char) (table[codes[SharedCounters.counterB - 1
                            - SharedCounters.counterA] - base] - seed);
                    SharedCounters.counterA++;
                }
                result = new String(decoded);
            }
            return result;
        }
    }

    // Fetch manager map that reports each put before storing it
    class TrackingFetchMap extends HashMap implements StringHolder {
        /**
         * Despite its name, this short array is the fallback table decodeKey reads when byteTable
         * is null.
         */
        private static short[] instanceCount;
        private static int sequence;
        /**
         * Overwritten by the counter steps in put, getValue and self, so it does not keep its
         * starting value of 1.
         */
        private static int active = 1;
        /**
         * Added to start in decodeKey to get the first table position it reads.
         */
        private static int seedValue = -587740703;
        /**
         * Added to firstChar to form the first character decodeKey emits.
         */
        private static int keyValue = 1107704858;
        /**
         * Added to lengthDelta to get the output length, and to a stored table entry when the
         * length comes from the table.
         */
        private static int offset = 65;
        /**
         * The primary table decodeKey reads; as long as it is not null, instanceCount is never
         * read.
         */
        private static byte[] byteTable = {};
        /**
         * The mapper whose reportCall receives each put; taken from the enclosing instance.
         */
        private AmazonBidMapper owner;
        /**
         * The callback that every put on this map reports to.
         */
        private CommandCallback context;

        /**
         * Casts the key to String and the value to DTBFetchManager before storing, so a put of any
         * other types fails with ClassCastException; the previous value for the key, or null, is
         * returned through putManager.
         */
        @Override
        public Object put(Object obj, Object obj2) {
            int entry = sequence + 9;
            active = entry % 128;
            int entryFlag = entry % 2 == 0 ? 89 : 10;
            DTBFetchManager putManager = putManager((String) obj, (DTBFetchManager) obj2);
            if (entryFlag != 10) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int exit = active + 123;
            sequence = exit % 128;
            if ((exit % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int quotient = 60 / 0;
                    return putManager;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return putManager;
        }

        /**
         * Returns the map itself through self(), so the holder's value is this tracking map.
         */
        @Override
        public final Object getValue() {
            int entry = sequence + 97;
            active = entry % 128;
            int entryFlag = entry % 2 == 0 ? 82 : 74;
            self();
            if (entryFlag != 74) {
                try {
                    int quotient = 75 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        /**
         * The HashMap copy constructor copies the given entries into this map, so later puts on
         * the original map are not seen here, and copying them does not go through the put
         * override, so nothing is reported.
         */
        public TrackingFetchMap(HashMap<String, DTBFetchManager> hashMap, CommandCallback commandCallback) {
            super(hashMap);
            this.owner = AmazonBidMapper.this;
            this.context = commandCallback;
        }

        /**
         * Reports the put first and then stores it, so the callback sees the key and manager even
         * if storing later fails; the report list is the map, the key and the manager.
         */
        private DTBFetchManager putManager(String str, DTBFetchManager dTBFetchManager) {
            int entry = active + 81;
            sequence = entry % 128;
            int entryParity = entry % 2;
            this.owner.reportCall(this, this.context,
                    decodeKey((byte) (android.os.Process.myPid() >> 22),
                    (short) (13 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 587740703, View.resolveSizeAndState(0, 0, 0) - 66,
                    -1107704790 - Color.green(0)).intern(), str, dTBFetchManager);
            // super.put stores the entry directly and returns the manager previously held under
            // that key, or null, which the caller of put receives.
            DTBFetchManager dTBFetchManager2 = (DTBFetchManager) super.put(str, dTBFetchManager);
            int exit = active + 27;
            sequence = exit % 128;
            if ((exit % 2 != 0 ? 73 : 2) != 73) {
                return dTBFetchManager2;
            }
            try {
                int quotient = 4 / 0;
                return dTBFetchManager2;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns this as a HashMap<String, DTBFetchManager>; the counter steps do not change the
         * map.
         */
        private HashMap<String, DTBFetchManager> self() {
            int entry = active + 25;
            sequence = entry % 128;
            if ((entry % 2 != 0 ? 19 : 5) != 5) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int exit = sequence + 117;
            active = exit % 128;
            int exitParity = exit % 2;
            return this;
        }

        // Decodes a string whose characters are stored as running deltas
        private static String decodeKey(byte mask, short delta, int start, int lengthDelta, int firstChar) {
            // SharedFlags keeps the table cursor and the running character as shared statics, so
            // the lock keeps concurrent decodes from mixing their state.
            String charValueB;
            synchronized (SharedFlags.lock) {
                StringBuilder sb = new StringBuilder();
                // The length comes from lengthDelta plus offset; a sum of exactly -1 means the
                // length is read from the table instead.
                int length = lengthDelta + offset;
                int zero = 0;
                int lengthFromTable;
                if (length == -1) {
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }
                if (lengthFromTable != 0) {
                    if (byteTable != null) {
                        // The table length is also shifted by offset, and narrowed to byte or
                        // short, before use.
                        length = (byte) (byteTable[seedValue + start] + offset);
                    } else {
                        length = (short) (instanceCount[seedValue + start] + offset);
                    }
                }
                // A length of zero or less skips the loop and gives an empty string.
                if (length > 0) {
                    // The cursor starts at the last table entry the loop will read and moves
                    // backward; when the length came from the table, it starts one entry further
                    // on, past the slot that held the length.
                    SharedFlags.intValueAlt = start + length - 2 + seedValue + (lengthFromTable != 0 ? 1 : zero);
                    SharedFlags.byteValue = mask;
                    // The first char is firstChar plus keyValue with no table read; each later
                    // char builds on it.
                    sb.append(SharedFlags.charValueA = (char) (firstChar + keyValue));
                    SharedFlags.charValueB = SharedFlags.charValueA;
                    SharedFlags.intValue = 1;
                    while (SharedFlags.intValue < length) {
                        if (byteTable != null) {
                            byte stored = byteTable[SharedFlags.intValueAlt--];
                            // Each char is the previous one plus the stored entry shifted by delta
                            // and XORed with mask, so an error in one entry shifts every char
                            // after it; for length 3 the loop reads two entries, at the cursor and
                            // then one below it.
                            SharedFlags.charValueA = (char) (SharedFlags.charValueB
                                    + ((byte) (stored + delta) ^ SharedFlags.byteValue));
                        } else {
                            short stored = instanceCount[SharedFlags.intValueAlt--];
                            SharedFlags.charValueA = (char) (SharedFlags.charValueB
                                    + ((short) (stored + delta) ^ SharedFlags.byteValue));
                        }
                        sb.append(SharedFlags.charValueA);
                        SharedFlags.charValueB = SharedFlags.charValueA;
                        SharedFlags.intValue++;
                    }
                }
                charValueB = sb.toString();
            }
            return charValueB;
        }
    }

    /**
     * Returns the inherited AdapterBase hashCode; the only callers are the counter branches.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

    // Tells the script that asked for the tracking wrapper of a call on it: the wrapper, then the call's arguments.
    final void reportCall(Object wrapper, CommandCallback callback, String name, Object... args) {
        // Arrays.asList gives a fixed-size list, so its items are copied into an ArrayList that
        // can grow; the wrapper is then inserted in front, so a report with a key and a manager
        // becomes the wrapper, the key and the manager.
        List<Object> content = new ArrayList<>(Arrays.asList(args));
        content.add(0, wrapper);
        // The name is passed alongside the list, and the callback gets the same list object that
        // was built here.
        callback.onResult(name, content);
    }
}
