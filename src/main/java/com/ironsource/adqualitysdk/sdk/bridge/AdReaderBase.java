/*
 * Reads a string from getKeySource and returns one piece of it, split on a delimiter that
 * decodeString produces at runtime. When there is no source string, null is returned. The piece
 * returned depends on the parity of flowCounter + 43. decodeString holds SharedState2.lock for the
 * whole decode because it writes the shared index and marker fields. AdFieldReader reads the MBridge
 * SDK and AdStateHolder the legacy Mintegral SDK.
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
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.DomainMTGCommonActivity;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbanner.view.MTGBannerWebView;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.widget.MTGImageView;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdReaderBase extends AdapterBase {
    private static int flowCounter = 1;
    private static char xorKey = '\u4346';
    private static int stateIndex;
    private static long key;

    AdReaderBase(String str) {
        super(str);
    }

    @Override
    public final String splitToken() {
        String keySource = getKeySource();
        // A null source ends the method at once, before any delimiter is decoded.
        if ((keySource != null ? 1 : 0) != 1) {
            int step = flowCounter + 47;
            int wrapped = step % 128;
            int parity = step % 2;
            return null;
        }
        int step = flowCounter + 43;
        int wrapped = step % 128;
        // With flowCounter at its initial 1, step is 44, which is even, so 53 is chosen and
        // element [1] is returned. String.split treats the decoded delimiter as a regular
        // expression, and element [1] exists only if the source contains it.
        return (step % 2 != 0 ? 83 : 53) != 53
                ? keySource.split(decodeString(-1491246616 << ViewConfiguration.getEdgeSlop() * 2,
                (char) (TextUtils.indexOf("", "", 1) + 8523), "\ufc4e", "\ue814\u1d61\u16a7\ucf04", "\0\0\0\0").intern())[0]
                : keySource.split(decodeString((ViewConfiguration.getEdgeSlop() >> 16) - 1491246616,
                (char) (TextUtils.indexOf("", "", 0) + 1046), "\ufc4e", "\ue814\u1d61\u16a7\ucf04", "\0\0\0\0").intern())[1];
    }

    /**
     * Decodes an encoded string with a keystream derived from the key and seed characters,
     * using the shared cipher state under its lock.
     */
    private static String decodeString(int offset, char keyMask, String data, String keyChars, String seedChars) {
        char[] seedArray = seedChars != null ? seedChars.toCharArray() : null;
        char[] keyArray = keyChars != null ? keyChars.toCharArray() : null;
        char[] dataArray = data != null ? data.toCharArray() : null;
        String result;
        synchronized (SharedState2.lock) {
            // The arrays are cloned so the keystream state starts fresh on every call.
            char[] keyState = (char[]) keyArray.clone();
            char[] seedState = (char[]) seedArray.clone();
            keyState[0] = (char) (keyMask ^ keyState[0]);
            seedState[2] += (char) offset;
            int length = dataArray.length;
            char[] decoded = new char[length];
            SharedState2.index = 0;
            while (SharedState2.index < length) {
                int seedPos = (SharedState2.index + 2) % 4;
                int targetPos = (SharedState2.index + 3) % 4;
                // Each step keeps (key * 32718 + seed) % 65535 as the next key char and carries
                // the integer quotient into the seed slot.
                char next = SharedState2.marker = (char) ((keyState[SharedState2.index % 4] * 32718 + seedState[seedPos]) % 65535);
                seedState[targetPos] = (char) ((keyState[targetPos] * 32718 + seedState[seedPos]) / 65535);
                keyState[targetPos] = next;
                int position = SharedState2.index;
                char encoded = dataArray[SharedState2.index];
                // The cast to char keeps the low 16 bits of the XOR with the long key.
                decoded[position] = (char) (int) (keyState[targetPos] ^ encoded ^ key ^ stateIndex ^ xorKey);
                SharedState2.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The reader for the MBridge SDK: its classes by key, its version and its handler table.
     */
    public static final class AdFieldReader extends AdReaderBase {
        private static int marker = 1;
        private static int markerState;
        private static int baseIndex = 1;
        private static int configIdx;
        /**
         * branchIndex and branchState form a counter pair kept in the range 0 to 127. A matching
         * branch that touches them reads one, adds a fixed step and stores the sum modulo 128 into
         * the other. Starting from branchIndex = 1, a match on hash -1058625022 computes 1 + 53 =
         * 54 and sets branchState to 54. Because both are static, every instance shares the same
         * pair, so one call's update shifts what later calls compute.
         */
        private static int branchIndex = 1;
        private static int branchState;
        private static int count;
        private static int counterA = 1;
        /**
         * One half of the shared counter pair; it starts at 1, setIdfi and many CampaignEx readers
         * read it, and readers such as getLinkType overwrite it from setBannerListener.
         */
        private static int i = 1;
        /**
         * Defaults to 0; every write is a non-negative sum taken % 128, so once written it stays
         * in 0..127.
         */
        private static int setBannerListener;
        /**
         * Source table for decode; a decoded slice is read starting at the caller's offset.
         */
        private static char[] encodedChars;
        /**
         * Per-position multiplier in decode's XOR; it is a long, so index * decodeKey is computed
         * in 64 bits before the char cast.
         */
        private static long decodeKey;

        // Unpacks the static character table from the embedded string.
        static {
            try {
                char[] chars = new char[2064];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2064);
                encodedChars = chars;
                decodeKey = -5883182175791266098L;
            } catch (Throwable failure) {
                throw rethrow(failure);
            }
        }

        public AdFieldReader(String str) {
            super(str);
        }

        /*
         * Reports an SDK version by building a key string with decode and passing it, with
         * MBConfiguration.class, to the HelperUtils from ReflectionHelper. A parity test on a static
         * counter chooses one of two branches that compute the decode arguments from platform view
         * settings.
         */
        @Override
        public final String getSdkVersion() {
            // The counter picks which of two equivalent decode paths is taken.
            int i = baseIndex + 93;
            configIdx = i % 128;
            String decoded;
            HelperUtils factory;
            Class<MBConfiguration> type;
            if ((i % 2 != 0 ? 42 : 26) != 26) {
                factory = ReflectionHelper.getInstance().getUtils();
                type = MBConfiguration.class;
                // Java uses only the low five bits of a shift count, so 15 >> -1 is 15 >> 31,
                // which is 0.
                int start = 15 >> TextUtils.indexOf("", 'R');
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Shifting -1 right keeps -1 whatever the timeout's sign.
                decoded = decode(start, -1 >> (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getFadingEdgeLength() % 38 * 23159));
            } else {
                factory = ReflectionHelper.getInstance().getUtils();
                type = MBConfiguration.class;
                // indexOf on an empty string returns -1, so start is 18.
                int start = TextUtils.indexOf("", '0') + 19;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A positive timeout gives 0 and a zero timeout gives -1.
                decoded = decode(start, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 23327));
            }
            // The factory's result is returned unchanged.
            return factory.readField(type, decoded.intern());
        }

        /*
         * Turns a string key into the Class object of one of the ad SDK types imported above through a
         * two-stage lookup. resolveClass switches on the key's hashCode to pick one candidate branch,
         * which rebuilds its expected string through decode, confirms it with equals and records a small
         * index; a second switch then maps that index to a Class. Some branches also advance
         * AdFieldReader's two static counters, and for a few keys the counter's parity chooses the index,
         * so a result can depend on earlier calls. Keys with no branch, colliding keys whose text differs
         * and indexes with no mapping all return null.
         */

        // Maps an encoded Mintegral class name to the SDK class it stands for, or null if unknown.
        @Override
        final Class resolveClass(String className) {
            // A null className throws NullPointerException here, before any branch runs. The hash
            // only narrows the search to one branch; every branch still checks the full text with
            // equals, so a key whose hash matches a case but whose text differs ends with a null
            // result.
            int hashCode = className.hashCode();
            // The starting index 54 is kept only by the branch for hash -667901878, which leaves
            // the block on a match without assigning anything, so that key resolves to
            // MBridgeH5EndCardView through this initial value. Every other path overwrites it,
            // either with its own index or with -1.
            int caseIndex = 54;
            // one and zero feed a few of the ternaries below; each such test still reduces to a
            // plain equality check on the key.
            int one = 1;
            int zero = 0;
            // Labelled block: break match leaves it with caseIndex as the branch set it, while a
            // plain break exits only the switch and falls into the assignment of -1 below, which
            // is how every non-match ends as null.
            match: {
                // Each case compares against decode(...).intern(). intern returns the pooled
                // String with the same content, and because the comparison uses equals the outcome
                // is the same as comparing the decoded string directly. decode receives three
                // values, each a small constant adjusted by an Android call on zero or empty
                // input.
                switch (hashCode) {
                    case -2107186802:
                        // Inverted form: a match makes the ternary yield zero, and 0 != 1 is true,
                        // so caseIndex becomes 22; a mismatch yields 1, the test fails and the
                        // plain break sends the key to null. The getKeyRepeatTimeout() >> 16 term
                        // adds nothing while the timeout is under 65536 ms.
                        if ((!className.equals(decode(16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                TextUtils.getCapsMode("", 0, 0) + 453, (char) TextUtils.getOffsetAfter("", 0)).intern())
                                ? 1 : zero) != 1) {
                            caseIndex = 22;
                            break match;
                        }
                        break;
                    case -1980005015:
                        {
                            // Only the sign of the timeout, -1, 0 or 1, reaches decode, so its
                            // configured magnitude on the device does not change the argument.
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // With the sign folded in, the first argument is one of 15, 16 or 17.
                            // The ternary gives one on a match, so the != 0 test passes and
                            // caseIndex becomes 27, WebViewFragment.
                            if ((!className.equals(decode(16
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    547 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0'))).intern()) ? 0 : one) != 0) {
                                caseIndex = 27;
                                break match;
                            }
                            break;
                        }
                    case -1945308362:
                        // Worked values: getPackedPositionChild(0L) is -1 because a packed value
                        // of 0 denotes a group rather than a child, so the second argument is 994
                        // - 1 = 993, and Color.alpha(0) is 0, so the character argument is 38217.
                        if (className.equals(decode(54 - TextUtils.getOffsetBefore("", 0),
                                ExpandableListView.getPackedPositionChild(0L) + 994, (char) (Color.alpha(0) + 38217))
                                .intern())) {
                            caseIndex = 45;
                            break match;
                        }
                        break;
                    case -1940754118:
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // getPackedPositionForChild(0, 0) sets the top bit of the packed long,
                            // so the value is negative and its sign is -1, making the second
                            // argument 74 - 1 = 73. A match selects index 3, which maps to
                            // AbstractJSActivity.
                            if (className.equals(decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 17,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 74,
                                    (char) (TextUtils.indexOf("", "") + 45572)).intern())) {
                                caseIndex = 3;
                                break match;
                            }
                            break;
                        }
                    case -1874906197:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // The ternary returns 91 on a match and 89 otherwise, so != 89 is
                            // simply the equality result. complexToFloat(0) is 0.0, giving a first
                            // argument of 24, and a match selects index 42.
                            if ((className.equals(decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 891,
                                    (char) (45488 - ImageFormat.getBitsPerPixel(0))).intern()) ? 91 : 89) != 89) {
                                caseIndex = 42;
                                break match;
                            }
                            break;
                        }
                    case -1850171958:
                        {
                            // getThreadPriority(0) reads the calling thread's priority, which lies
                            // between -20 and 19; adding 20 gives 0 to 39, and shifting right by 6
                            // turns that into 0, so count is 16.
                            int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
                            int offset = 287 - KeyEvent.normalizeMetaState(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (className.equals(decode(count, offset,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .intern())) {
                                caseIndex = 15;
                                break match;
                            }
                            break;
                        }
                    case -1766796574:
                        {
                            // Color.green(0) and Color.blue(0) are both 0, so count is 22 and the
                            // character argument is 0; the middle argument depends only on the
                            // sign of the scroll friction.
                            int count = Color.green(0) + 22;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decode(count, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 430,
                                    (char) Color.blue(0)).intern())) {
                                caseIndex = 21;
                                break match;
                            }
                            break;
                        }
                    case -1728440643:
                        // indexOf on an empty string finds nothing and returns -1, so the first
                        // argument is 45 - (-1) = 46; Color.alpha(0) and getPackedPositionType(0L)
                        // are both 0, leaving 845 and 61694.
                        if (className.equals(decode(45 - TextUtils.indexOf("", '0', 0, 0), Color.alpha(0) + 845,
                                (char) (61694 - ExpandableListView.getPackedPositionType(0L))).intern())) {
                            caseIndex = 41;
                            break match;
                        }
                        break;
                    case -1702626105:
                        // 69 on a match and 86 otherwise, so != 86 reduces to the equality test; a
                        // match selects index 40, one of the two keys that map to
                        // MBridgeVideoView.
                        if ((className.equals(decode(17 - MotionEvent.axisFromString(""), View.combineMeasuredStates(0, 0) + 827,
                                (char) (25467 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern()) ? 69
                                : 86) != 86) {
                            caseIndex = 40;
                            break match;
                        }
                        break;
                    case -1679044855:
                        {
                            int count = 21 - TextUtils.indexOf("", "", 0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // elapsedRealtime contributes only its sign, and
                            // getPackedPositionForGroup(0) is 0, so the character argument is 0; a
                            // match selects index 60, OnMBMediaViewListener.
                            if (className.equals(decode(count, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1548,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                    .intern())) {
                                caseIndex = 60;
                                break match;
                            }
                            break;
                        }
                    case -1656370481:
                        if (className.equals(decode(android.os.Process.getGidForName("") + 16, Color.alpha(0) + 756,
                                (char) View.resolveSize(0, 0)).intern())) {
                            caseIndex = 38;
                            break match;
                        }
                        break;
                    case -1358506046:
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (className.equals(decode(34
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    254 - TextUtils.getTrimmedLength(""), (char) View.MeasureSpec.getMode(0)).intern())) {
                                caseIndex = 14;
                                break match;
                            }
                            break;
                        }
                    case -1355055839:
                        // Color.alpha(0) is 0 and getPackedPositionChild(0L) is -1, so the
                        // arguments are 52, 915 plus the packed type 0, and 14750 - (-1) = 14751.
                        if (className.equals(decode(52 - Color.alpha(0), ExpandableListView.getPackedPositionType(0L) + 915,
                                (char) (14750 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
                            caseIndex = 43;
                            break match;
                        }
                        break;
                    case -1346045035:
                        if (className.equals(decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 48,
                                TextUtils.lastIndexOf("", '0', 0) + 709, (char) KeyEvent.normalizeMetaState(0)).intern())) {
                            caseIndex = 37;
                            break match;
                        }
                        break;
                    case -1119480813:
                        if (className.equals(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 22,
                                1610 - Drawable.resolveOpacity(0, 0), (char) TextUtils.indexOf("", "", 0, 0)).intern())) {
                            caseIndex = 63;
                            break match;
                        }
                        break;
                    case -1091491584:
                        {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The negative packed child value has sign -1, so the first argument
                            // is 45 - (-1) = 46; lastIndexOf on an empty string returns -1, so the
                            // character argument is 10123 - 1 = 10122.
                            if (className.equals(decode(45
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 303,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 10123)).intern())) {
                                caseIndex = 16;
                                break match;
                            }
                            break;
                        }
                    case -1058625022:
                        {
                            int count = Color.alpha(0) + 24;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Only the sign of uptimeMillis reaches decode, so the offset does not
                            // drift as the device stays up.
                            if (className.equals(decode(count, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1585,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                                // On a match the counter pair advances: branchState becomes
                                // (branchIndex + 53) mod 128. The parity value is computed, but
                                // the index is set to 62 either way, so the update does not change
                                // this key's result.
                                int next = branchIndex + 53;
                                branchState = next % 128;
                                int parity = next % 2;
                                caseIndex = 62;
                                break match;
                            }
                            break;
                        }
                    case -920590771:
                        {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // getPackedPositionForGroup(0) is 0 and PointF.length(0, 0) is 0.0, so
                            // count is 22, offset is 1260 and the character argument stays 6946.
                            int count = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 22;
                            int offset = 1260 - TextUtils.getOffsetBefore("", 0);
                            float length = PointF.length(0.0F, 0.0F);
                            if (className.equals(decode(count, offset, (char) (6946 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                    .intern())) {
                                caseIndex = 52;
                                break match;
                            }
                            break;
                        }
                    case -894298414:
                        {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (className.equals(decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1403,
                                    (char) (50579 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                                caseIndex = 56;
                                break match;
                            }
                            break;
                        }
                    case -667901878:
                        if (className.equals(decode(21 - TextUtils.indexOf("", '0', 0, 0),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1332,
                                (char) (53906 - (ViewConfiguration.getEdgeSlop() >> 16))).intern())) {
                            // No assignment here: a match leaves the initial caseIndex of 54 in
                            // place, which the second switch maps to MBridgeH5EndCardView, the
                            // same class index 55 gives.
                            break match;
                        }
                        break;
                    case -610610019:
                        // getScrollBarSize() >> 8 is 0 for sizes under 256 pixels and
                        // getMaximumDrawingCacheSize() >> 24 is 0 below 16777216 bytes, so within
                        // those sizes the arguments are 10 and 1690.
                        if (className.equals(decode(10 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1690,
                                (char) (32986 - View.MeasureSpec.getSize(0))).intern())) {
                            caseIndex = 66;
                            break match;
                        }
                        break;
                    case -495785498:
                        if (className.equals(decode(21 - (ViewConfiguration.getEdgeSlop() >> 16),
                                52 - (ViewConfiguration.getTouchSlop() >> 8), (char) View.resolveSize(0, 0)).intern())) {
                            caseIndex = 2;
                            break match;
                        }
                        break;
                    case -453012127:
                        {
                            // Worked value: Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which
                            // as an int is -16777216, so count is -16777216 + 16777231 = 15.
                            int count = Color.rgb(0, 0, 0) + 16777231;
                            int offset = 18 - TextUtils.getCapsMode("", 0, 0);
                            float length = PointF.length(0.0F, 0.0F);
                            if (className.equals(decode(count, offset, (char) (51040 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                    .intern())) {
                                // This branch advances the pair the other way round, reading
                                // branchState and writing branchIndex; the result index 0,
                                // MBConfiguration, is fixed regardless of parity.
                                int next = branchState + 65;
                                branchIndex = next % 128;
                                int parity = next % 2;
                                caseIndex = 0;
                                break match;
                            }
                            break;
                        }
                    case -374448056:
                        {
                            int count = 52 - TextUtils.indexOf("", "", 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float length = PointF.length(0.0F, 0.0F);
                            if (className.equals(decode(count, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1427,
                                    (char) (14832 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))).intern())) {
                                caseIndex = 57;
                                break match;
                            }
                            break;
                        }
                    case -323393690:
                        {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 242,
                                    (char) View.resolveSizeAndState(0, 0, 0)).intern())) {
                                caseIndex = 13;
                                break match;
                            }
                            break;
                        }
                    case -239039370:
                        if (className.equals(decode(48 - (ViewConfiguration.getScrollBarSize() >> 8),
                                1632 - TextUtils.getOffsetAfter("", 0), (char) (KeyEvent.keyCodeFromString("") + 46933))
                                .intern())) {
                            caseIndex = 64;
                            break match;
                        }
                        break;
                    case -156796625:
                        if (className.equals(decode(17 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 1118,
                                (char) (android.os.Process.myPid() >> 22)).intern())) {
                            caseIndex = 48;
                            break match;
                        }
                        break;
                    case -126256187:
                        // Written the other way round: the ternary gives 28 on a match and 89
                        // otherwise, and any value other than 28 takes the plain break to null.
                        if ((className.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 17,
                                KeyEvent.getDeadChar(0, 0) + 668, (char) ExpandableListView.getPackedPositionType(0L))
                                .intern()) ? 28 : 89) != 28) {
                            break;
                        }
                        // Reached only on a match; index 34 maps to IDownloadListener, the same
                        // index one parity outcome of hash 1855930960 produces.
                        caseIndex = 34;
                        break match;
                    case -121577375:
                        if (className.equals(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12,
                                Color.blue(0) + 624, (char) (TextUtils.indexOf("", "", 0, 0) + 16265)).intern())) {
                            caseIndex = 31;
                            // The counter update runs after caseIndex is set and cannot affect it;
                            // branchIndex becomes (branchState + 121) mod 128.
                            int next = branchState + 121;
                            branchIndex = next % 128;
                            int parity = next % 2;
                            break match;
                        }
                        break;
                    case -75274960:
                        {
                            int count = MotionEvent.axisFromString("") + 9;
                            int offset = 117 - KeyEvent.keyCodeFromString("");
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decode(count, offset,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern())) {
                                caseIndex = 6;
                                break match;
                            }
                            break;
                        }
                    case -33766813:
                        {
                            int count = (ViewConfiguration.getScrollBarSize() >> 8) + 25;
                            int offset = KeyEvent.getDeadChar(0, 0) + 156;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (className.equals(decode(count, offset,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 33468))
                                    .intern())) {
                                caseIndex = 9;
                                break match;
                            }
                            break;
                        }
                    case 114573451:
                        {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float maxVolume = AudioTrack.getMaxVolume();
                            // AudioTrack.getMaxVolume() returns 1.0, so its sign is 1 and the
                            // second argument is 578; the first argument depends only on the sign
                            // of uptimeMillis.
                            if (className.equals(decode((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10,
                                    579 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (25092 - TextUtils.indexOf("", ""))).intern())) {
                                caseIndex = 29;
                                break match;
                            }
                            break;
                        }
                    case 154057692:
                        // TextUtils.indexOf("", '0') is -1, making the second argument 636, and
                        // the bounded indexOf is -1 as well, so the character argument is 19151.
                        if (className.equals(decode(17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                TextUtils.indexOf("", '0') + 637, (char) (TextUtils.indexOf("", '0', 0, 0) + 19152))
                                .intern())) {
                            caseIndex = 32;
                            break match;
                        }
                        break;
                    case 174921027:
                        if (className.equals(decode(49 - MotionEvent.axisFromString(""),
                                1282 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                            caseIndex = 53;
                            break match;
                        }
                        break;
                    case 329817920:
                        // indexOf on an empty string and getPackedPositionChild(0L) both give -1,
                        // so the arguments are 18 + 1 = 19 and 182 - 1 = 181.
                        if (className.equals(decode(18 - TextUtils.indexOf("", '0'),
                                ExpandableListView.getPackedPositionChild(0L) + 182,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                            caseIndex = 10;
                            break match;
                        }
                        break;
                    case 336960212:
                        if (className.equals(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 12,
                                469 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (48855 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern())) {
                            caseIndex = 23;
                            break match;
                        }
                        break;
                    case 373899945:
                        {
                            float minVolume = AudioTrack.getMinVolume();
                            // AudioTrack.getMinVolume() returns 0.0, so the count is 21, and
                            // Color.green(0) makes the character argument 0.
                            if (className.equals(decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21,
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 349, (char) Color.green(0)).intern())) {
                                caseIndex = 17;
                                break match;
                            }
                            break;
                        }
                    case 427609920:
                        // Color.rgb(0, 0, 0) is -16777216, so the second argument is 16778570 -
                        // 16777216 = 1354.
                        if (className.equals(decode(android.os.Process.getGidForName("") + 51, Color.rgb(0, 0, 0) + 16778570,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                            caseIndex = 55;
                            break match;
                        }
                        break;
                    case 604727084:
                        // TextUtils.indexOf("", '0') is -1, so the count is 12 and the offset is
                        // 685 less the empty-string offset.
                        if (className.equals(decode(TextUtils.indexOf("", '0') + 13, 685 - TextUtils.getOffsetBefore("", 0),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                            caseIndex = 35;
                            break match;
                        }
                        break;
                    case 675209731:
                        // AndroidCharacter.getMirror('0') returns '0', which is 48, because a
                        // digit has no mirrored form, so the count is 48 - 38 = 10.
                        if (className.equals(decode(AndroidCharacter.getMirror('0') - 38,
                                125 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (TextUtils.indexOf("", "", 0) + 49417)).intern())) {
                            caseIndex = 7;
                            break match;
                        }
                        break;
                    case 713779451:
                        {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (className.equals(decode(26 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    1179 - MotionEvent.axisFromString(""), (char) View.resolveSizeAndState(0, 0, 0))
                                    .intern())) {
                                caseIndex = 50;
                                break match;
                            }
                            break;
                        }
                    case 745946635:
                        {
                            int count = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (className.equals(decode(count,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 417,
                                    (char) (56556 - (android.os.Process.myPid() >> 22))).intern())) {
                                caseIndex = 20;
                                break match;
                            }
                            break;
                        }
                    case 824636291:
                        if (className.equals(decode(21 - (ViewConfiguration.getTapTimeout() >> 16),
                                TextUtils.getOffsetAfter("", 0) + 135,
                                (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            caseIndex = 8;
                            break match;
                        }
                        break;
                    case 858158177:
                        {
                            int count = 47 - TextUtils.indexOf("", '0', 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (className.equals(decode(count,
                                    1502 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42150)).intern())) {
                                caseIndex = 59;
                                break match;
                            }
                            break;
                        }
                    case 888727913:
                        // lastIndexOf on an empty string is -1, so the second argument is 32 + 1 =
                        // 33.
                        if (className.equals(decode(19 - KeyEvent.keyCodeFromString(""), 32 - TextUtils.lastIndexOf("", '0'),
                                (char) (android.os.Process.getGidForName("") + 1)).intern())) {
                            caseIndex = 1;
                            break match;
                        }
                        break;
                    case 892841421:
                        // Count is -1 + 12 = 11, the offset is 493 because Color.blue(0) is 0, and
                        // the character argument is -1 - (-1) = 0.
                        if (className.equals(decode(TextUtils.indexOf("", '0') + 12, 493 - Color.blue(0),
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern())) {
                            caseIndex = 25;
                            break match;
                        }
                        break;
                    case 897829864:
                        // Color.argb(0, 0, 0, 0) is 0, so count is 11; indexes 36 and 37 both map
                        // to BaseWebView.
                        if (className.equals(decode(11 - Color.argb(0, 0, 0, 0), 696 - ImageFormat.getBitsPerPixel(0),
                                (char) View.MeasureSpec.getMode(0)).intern())) {
                            caseIndex = 36;
                            break match;
                        }
                        break;
                    case 950749305:
                        {
                            int count = 45 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int offset = TextUtils.lastIndexOf("", '0') + 1136;
                            float maxVolume = AudioTrack.getMaxVolume();
                            if (className.equals(decode(count, offset, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .intern())) {
                                caseIndex = 49;
                                break match;
                            }
                            break;
                        }
                    case 989671232:
                        // 49 on a match and 80 otherwise; != 80 is the equality result, and a
                        // match picks index 44, MBridgeNativeEndCardView.
                        if ((className.equals(decode(26 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", '0') + 968,
                                (char) TextUtils.getTrimmedLength("")).intern()) ? 49 : 80) != 80) {
                            caseIndex = 44;
                            break match;
                        }
                        break;
                    case 1014009286:
                        if (className.equals(decode(21 - View.combineMeasuredStates(0, 0),
                                1046 - android.os.Process.getGidForName(""), (char) View.MeasureSpec.getSize(0))
                                .intern())) {
                            // The counter advances before the fixed index 46 is set; the parity
                            // value is computed but does not steer the result.
                            int next = branchState + 35;
                            branchIndex = next % 128;
                            int parity = next % 2;
                            caseIndex = 46;
                            break match;
                        }
                        break;
                    case 1050400725:
                        if (className.equals(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 56,
                                771 - (android.os.Process.myTid() >> 22), (char) (48 - AndroidCharacter.getMirror('0')))
                                .intern())) {
                            caseIndex = 39;
                            break match;
                        }
                        break;
                    case 1074855404:
                        // The ternary gives one on a match and 0 otherwise, so the != 0 test
                        // passes only for equal text, selecting index 58, MBridgePlayableView.
                        if ((!className.equals(decode(21 - (ViewConfiguration.getEdgeSlop() >> 16),
                                TextUtils.getTrimmedLength("") + 1480,
                                (char) ((android.os.Process.myTid() >> 22) + 44260)).intern()) ? 0 : one) != 0) {
                            caseIndex = 58;
                            break match;
                        }
                        break;
                    case 1118286493:
                        if (className.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 35,
                                (android.os.Process.myTid() >> 22) + 589,
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 1025)).intern())) {
                            caseIndex = 30;
                            break match;
                        }
                        break;
                    case 1139753057:
                        {
                            int count = 12 - (android.os.Process.myPid() >> 22);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // The offset is 481 because the group packed position is 0, and
                            // Color.alpha(0) makes the character argument 0.
                            if (className.equals(decode(count,
                                    481 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) Color.alpha(0)).intern())) {
                                // The new branchIndex is (branchState + 93) mod 128, and its
                                // parity decides the result: an odd sum picks index 24,
                                // BaseFragment, while an even sum picks 114, which no case of the
                                // second switch lists, so the call returns null. With branchState
                                // at 0, 93 is odd and BaseFragment comes back.
                                int next = branchState + 93;
                                branchIndex = next % 128;
                                caseIndex = next % 2 == 0 ? 114 : 24;
                                break match;
                            }
                            break;
                        }
                    case 1297340448:
                        if (className.equals(decode(20 - Gravity.getAbsoluteGravity(0, 0), 222 - Color.blue(0),
                                (char) (3934 - Color.red(0))).intern())) {
                            // Same parity scheme: (branchState + 123) mod 128 becomes branchIndex;
                            // an odd sum gives 12 and InterstitialListener, an even one gives 105,
                            // which reaches the null default. From branchState 0 the sum 123 is
                            // odd.
                            int next = branchState + 123;
                            branchIndex = next % 128;
                            caseIndex = next % 2 == 0 ? 105 : 12;
                            break match;
                        }
                        break;
                    case 1331885131:
                        {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decode(16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    653 - KeyEvent.getDeadChar(0, 0),
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5070)).intern())) {
                                caseIndex = 33;
                                break match;
                            }
                            break;
                        }
                    case 1342927760:
                        {
                            int count = 21 - android.os.Process.getGidForName("");
                            // getPackedPositionType(0L) is 0, so the offset is 200;
                            // getPackedPositionForChild(0, 0) is negative, so the character
                            // argument is 39579 - (-1) = 39580.
                            int offset = ExpandableListView.getPackedPositionType(0L) + 200;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (className.equals(decode(count, offset,
                                    (char) (39579
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                    .intern())) {
                                caseIndex = 11;
                                break match;
                            }
                            break;
                        }
                    case 1357502028:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // 3 on a match and 18 otherwise; any value other than 3 breaks to
                            // null, so only equal text reaches index 28, CommonJumpLoader.
                            if ((className.equals(decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16,
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 562,
                                    (char) (48110 - TextUtils.getOffsetBefore("", 0))).intern()) ? 3 : 18) != 3) {
                                break;
                            }
                            caseIndex = 28;
                            break match;
                        }
                    case 1424096196:
                        {
                            int count = View.resolveSize(0, 0) + 10;
                            int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 91;
                            float maxVolume = AudioTrack.getMaxVolume();
                            // AudioTrack.getMaxVolume() is 1.0, so the character argument is 41148
                            // + 1 = 41149.
                            if (className.equals(decode(count, offset,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 41148)).intern())) {
                                caseIndex = 4;
                                break match;
                            }
                            break;
                        }
                    case 1492060322:
                        if (className.equals(decode(10 - KeyEvent.normalizeMetaState(0),
                                1680 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                            // Here branchState becomes (branchIndex + 105) mod 128; the index 65,
                            // MBridgeIds, is fixed.
                            int next = branchIndex + 105;
                            branchState = next % 128;
                            int parity = next % 2;
                            caseIndex = 65;
                            break match;
                        }
                        break;
                    case 1505622627:
                        if (className.equals(decode(MotionEvent.axisFromString("") + 17, KeyEvent.getDeadChar(0, 0) + 1570,
                                (char) TextUtils.getOffsetBefore("", 0)).intern())) {
                            // branchState becomes (branchIndex + 39) mod 128, and the index 61,
                            // BannerAdListener, does not depend on the parity.
                            int next = branchIndex + 39;
                            branchState = next % 128;
                            int parity = next % 2;
                            caseIndex = 61;
                            break match;
                        }
                        break;
                    case 1664904176:
                        // 48 on a match and 23 otherwise; the plain break handles the mismatch, so
                        // the statements after it run only for equal text.
                        if ((className.equals(decode((ViewConfiguration.getTapTimeout() >> 16) + 50,
                                1068 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (64121 - TextUtils.lastIndexOf("", '0', 0))).intern()) ? 48 : 23) != 48) {
                            break;
                        }
                        caseIndex = 47;
                        break match;
                    case 1855930960:
                        // The (byte) cast keeps only the low eight bits of the modifier mask, as a
                        // signed value, before 1 is added.
                        if (className.equals(decode(TextUtils.indexOf("", "", 0, 0) + 26, Color.red(0) + 370,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)).intern())) {
                            // branchIndex becomes (branchState + 111) mod 128; an even sum picks
                            // index 34 and IDownloadListener, an odd one picks 18 and
                            // MBInterstitialVideoHandler, so the same key can resolve to two
                            // classes depending on the counter. From branchState 0, 111 is odd and
                            // MBInterstitialVideoHandler is returned.
                            int next = branchState + 111;
                            branchIndex = next % 128;
                            if (next % 2 == 0) {
                                caseIndex = 34;
                                break match;
                            }
                            caseIndex = 18;
                            break match;
                        }
                        break;
                    case 1884374718:
                        if (className.equals(decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21,
                                396 - TextUtils.getOffsetBefore("", 0), (char) (52310 - View.getDefaultSize(0, 0)))
                                .intern())) {
                            caseIndex = 19;
                            break match;
                        }
                        break;
                    case 2041991951:
                        {
                            // The ternary yields one on a mismatch and 0 on a match, so != 0
                            // breaks out for different text and lets execution continue only when
                            // the text is equal.
                            if ((className.equals(decode(16 - TextUtils.getOffsetBefore("", 0), 101 - KeyEvent.getDeadChar(0, 0),
                                    (char) (7230 - (KeyEvent.getMaxKeyCode() >> 16))).intern()) ? 0 : one) != 0) {
                                break;
                            }
                            // branchIndex becomes (branchState + 125) mod 128; an even sum picks
                            // index 2, MBRewardVideoActivity, and an odd one picks 5,
                            // MBCommonActivity. From branchState 0, 125 is odd, giving
                            // MBCommonActivity.
                            int next = branchState + 125;
                            branchIndex = next % 128;
                            if (next % 2 == 0) {
                                caseIndex = 2;
                                break match;
                            }
                            caseIndex = 5;
                            break match;
                        }
                    case 2073767153:
                        if (className.equals(decode(54 - View.combineMeasuredStates(0, 0), TextUtils.getCapsMode("", 0, 0) + 1206,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            caseIndex = 51;
                            break match;
                        }
                        break;
                    case 2118015322:
                        {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // complexToFraction(0, 0, 0) is 0.0, so the count is 43.
                            if (className.equals(decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43,
                                    504 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                                caseIndex = 26;
                                break match;
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Reached from the default case and from every mismatch's plain break; -1 matches
                // no case below, so the second switch returns null.
                caseIndex = -1;
            }
            // Maps the recorded index to a class. Several indexes share a class, so distinct keys
            // can resolve to the same type, and any index without a case returns null.
            switch (caseIndex) {
                case 0:
                    return MBConfiguration.class;
                case 1:
                    return MBridgeSDKFactory.class;
                case 2:
                    return MBRewardVideoActivity.class;
                case 3:
                    return AbstractJSActivity.class;
                case 4:
                    return MBBaseActivity.class;
                case 5:
                    return MBCommonActivity.class;
                case 6:
                    return Campaign.class;
                case 7:
                    return CampaignEx.class;
                case 8:
                    return InterVideoOutListener.class;
                case 9:
                    return InterstitialVideoListener.class;
                case 10:
                    return RewardVideoListener.class;
                case 11:
                    return MBInterstitialActivity.class;
                case 12:
                    return InterstitialListener.class;
                case 13:
                // Indexes 13 and 14 share MBBannerView; each is set by a different hash branch, so
                // two keys reach the same class.
                case 14:
                    return MBBannerView.class;
                case 15:
                case 16:
                    return MBBannerWebView.class;
                case 17:
                    return MBInterstitialHandler.class;
                case 18:
                    return MBInterstitialVideoHandler.class;
                case 19:
                    return MBRewardVideoHandler.class;
                case 20:
                    return NativeListener.class;
                case 21:
                    return NativeListener.NativeTrackingListener.class;
                case 22:
                    return NativeListener.NativeAdListener.class;
                case 23:
                    return CampaignUnit.class;
                case 24:
                    return BaseFragment.class;
                case 25:
                case 26:
                    return BrowserView.class;
                case 27:
                    return WebViewFragment.class;
                case 28:
                    return CommonJumpLoader.class;
                case 29:
                case 30:
                    return MBImageView.class;
                case 31:
                    return MBridgeSDK.class;
                case 32:
                    return MBridgeConstans.class;
                case 33:
                    return LoadingActivity.class;
                // Index 34 comes from two branches: hash -126256187 on any match, and hash
                // 1855930960 when its counter sum is even.
                case 34:
                    return IDownloadListener.class;
                case 35:
                    return interstitial.class;
                case 36:
                case 37:
                    return BaseWebView.class;
                case 38:
                case 39:
                    return WindVaneWebView.class;
                case 40:
                case 41:
                    return MBridgeVideoView.class;
                case 42:
                case 43:
                    return MBridgeVastEndCardView.class;
                case 44:
                case 45:
                    return MBridgeNativeEndCardView.class;
                case 46:
                case 47:
                    return MBridgeClickCTAView.class;
                case 48:
                case 49:
                    return MBridgeBaseView.class;
                case 50:
                case 51:
                    return MBridgeClickMiniCardView.class;
                case 52:
                case 53:
                    return MBridgeContainerView.class;
                case 54:
                case 55:
                    return MBridgeH5EndCardView.class;
                case 56:
                case 57:
                    return MBridgeLandingPageView.class;
                case 58:
                case 59:
                    return MBridgePlayableView.class;
                case 60:
                    return OnMBMediaViewListener.class;
                case 61:
                    return BannerAdListener.class;
                // Index 62, set by hash -1058625022, returns the same class as index 3.
                case 62:
                    return AbstractJSActivity.class;
                case 63:
                case 64:
                    return DomainMBCommonActivity.class;
                case 65:
                    return MBridgeIds.class;
                case 66:
                    return RewardInfo.class;
                // Covers -1 from non-matching keys and the even-parity indexes 114 and 105, none
                // of which has a case above.
                default:
                    return null;
            }
        }

        /*
         * Builds a lookup table that maps string keys to handlers which read single values out of ad
         * objects (CampaignEx, MBridgeIds, RewardInfo) and attach a BannerAdListener to an MBBannerView.
         * AdFieldReader overrides createHandlers from AdapterBase and fills a fresh HashMap. Each key is
         * the interned result of decode, and each value is an anonymous MethodHandler. A caller
         * picks a handler by key and passes an argument list. The handler casts the leading arguments to
         * the expected type, forwards them to a static method on AdFieldReader and never touches the
         * CommandCallback.
         */

        @Override
        final Map<String, MethodHandler> createHandlers() {
            Map<String, MethodHandler> handlers = new HashMap<>();
            // Each decode argument is arithmetic on Android calls whose result is fixed for
            // these inputs. MeasureSpec.getMode(0) is 0, and a tap timeout shifted right 16 bits
            // is 0 for any timeout under 65536 ms, so this call receives 15, 1700 and 61504.
            // intern() returns the canonical String instance for the text.
            handlers.put(decode(15 - View.MeasureSpec.getMode(0), 1700 - (ViewConfiguration.getTapTimeout() >> 16),
                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 61504)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // The argument list is never read, so an empty list works here.
                    return AdFieldReader.setIdfi();
                }
            });
            handlers.put(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14, Color.red(0) + 1715,
                    (char) (40852 - ExpandableListView.getPackedPositionType(0L))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // Needs at least one argument. An empty list throws IndexOutOfBoundsException,
                    // and a first element that is not a CampaignEx throws ClassCastException
                    // before the reader runs. The same precondition holds for every
                    // single-argument handler below, with the cast type shown in each.
                    return AdFieldReader.getCampaignId((CampaignEx) args.get(0));
                }
            });
            // AudioTrack.getMaxVolume() returns a positive float, so the three-way sign test below
            // yields 1 and the length becomes 12 - 1 = 11.
            float maxVolume = AudioTrack.getMaxVolume();
            // flag keeps the value 1 and is read only by the parity check at the end, where it
            // makes the even branch return the map.
            int flag = 1;
            // lastIndexOf on an empty string finds nothing and returns -1, so the char argument is
            // 31369 + 1 = 31370.
            handlers.put(decode(12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), Color.blue(0) + 1729,
                    (char) (31369 - TextUtils.lastIndexOf("", '0', 0))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getHtmlUrl((CampaignEx) args.get(0));
                }
            });
            // indexOf("", "", 0) is 0 because an empty needle matches at the start, giving offset
            // 1740. indexOf("", '0') is -1, so the char argument is -1 + 1 = 0.
            handlers.put(decode((ViewConfiguration.getTouchSlop() >> 8) + 11, 1740 - TextUtils.indexOf("", "", 0),
                    (char) (TextUtils.indexOf("", '0') + 1)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getAdType((CampaignEx) args.get(0));
                }
            });
            int appIdLength = 11 - View.MeasureSpec.getSize(0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The nested conditional is a sign function: it gives -1, 0 or 1 for a negative, zero
            // or positive value. The same pattern recurs below, either added to or subtracted from
            // a base constant.
            handlers.put(decode(appIdLength, 1751 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (char) (TextUtils.getOffsetBefore("", 0) + 65347)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getCampaignUnitId((CampaignEx) args.get(0));
                }
            });
            handlers.put(decode(9 - TextUtils.lastIndexOf("", '0', 0, 0),
                    1762 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getNativeVideoTrackingString((CampaignEx) args.get(0));
                }
            });
            // Color.alpha(0) extracts the top byte of 0, which is 0, so the char argument is
            // 61845.
            handlers.put(decode(TextUtils.getOffsetBefore("", 0) + 7, 1772 - (ViewConfiguration.getTouchSlop() >> 8),
                    (char) (Color.alpha(0) + 61845)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getVideoUrlEncode((CampaignEx) args.get(0));
                }
            });
            // The window touch slop shifted right 8 bits is 0 for any slop below 256 pixels,
            // leaving a length of 23.
            int bannerListenerLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 23;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            handlers.put(decode(bannerListenerLength, 1780 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    (char) (40988 - MotionEvent.axisFromString(""))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // The only handler that takes two arguments: index 0 must be an MBBannerView
                    // and index 1 a BannerAdListener. A shorter list fails before the setter is
                    // called.
                    AdFieldReader.attachBannerListener((MBBannerView) args.get(0), (BannerAdListener) args.get(1));
                    // Returns null, so a caller of this key always receives no value.
                    return null;
                }
            });
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis counts milliseconds since boot and is positive, so its sign is 1 and
            // the length is 10 - 1 = 9.
            handlers.put(decode(10 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1802,
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getLinkType((CampaignEx) args.get(0));
                }
            });
            int clickUrlLength = 15 - Color.alpha(0);
            int clickUrlOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1811;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The char argument is the sign of the packed child position plus 1, so it can only be
            // 0, 1 or 2.
            handlers.put(decode(clickUrlLength, clickUrlOffset, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getClickUrl((CampaignEx) args.get(0));
                }
            });
            handlers.put(decode(17 - (ViewConfiguration.getTouchSlop() >> 8), 1826 - View.getDefaultSize(0, 0),
                    (char) (13277 - TextUtils.lastIndexOf("", '0'))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getBannerUrl((CampaignEx) args.get(0));
                }
            });
            int endCardUrlLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14;
            float maxVolume1 = AudioTrack.getMaxVolume();
            // Color.rgb(0, 0, 0) sets the alpha byte to 0xFF and yields -16777216, so the char
            // argument is -16777216 - (-16777216) = 0. The positive maximum volume makes the
            // offset 1843.
            handlers.put(decode(endCardUrlLength, (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 1842,
                    (char) (-16777216 - Color.rgb(0, 0, 0))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getEndScreenUrl((CampaignEx) args.get(0));
                }
            });
            handlers.put(decode(12 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1857 - View.MeasureSpec.getMode(0),
                    (char) (TextUtils.lastIndexOf("", '0') + 1)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getCampaignPlacementId((CampaignEx) args.get(0));
                }
            });
            handlers.put(decode(8 - View.MeasureSpec.makeMeasureSpec(0, 0), 1869 - Color.alpha(0),
                    (char) (android.os.Process.getGidForName("") + 53933)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getPackageName((CampaignEx) args.get(0));
                }
            });
            int appNameLength = Gravity.getAbsoluteGravity(0, 0) + 17;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            handlers.put(decode(appNameLength, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1877,
                    (char) (56895 - TextUtils.indexOf("", '0', 0, 0))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getPkgSource((CampaignEx) args.get(0));
                }
            });
            int timestampLength = TextUtils.lastIndexOf("", '0', 0, 0) + 14;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Color.blue(0) is the low byte of 0, so the char argument is 0.
            handlers.put(decode(timestampLength, 1895 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) Color.blue(0))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getAdZip((CampaignEx) args.get(0));
                }
            });
            float maxVolume2 = AudioTrack.getMaxVolume();
            // indexOf("", '0', 0) is -1, so the char argument is -1 - (-1) = 0. The positive
            // maximum volume makes the length 1 + 8 = 9.
            handlers.put(decode((maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 8,
                    TextUtils.getCapsMode("", 0, 0) + 1907, (char) (-1 - TextUtils.indexOf("", '0', 0))).intern(),
                    new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getAdHtml((CampaignEx) args.get(0));
                }
            });
            handlers.put(decode(13 - (ViewConfiguration.getScrollDefaultDelay() >> 16), Gravity.getAbsoluteGravity(0, 0) + 1916,
                    (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getIconUrl((CampaignEx) args.get(0));
                }
            });
            int imageUrlLength = (ViewConfiguration.getScrollBarSize() >> 8) + 12;
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            handlers.put(decode(imageUrlLength, 1930 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1),
                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getImageUrl((CampaignEx) args.get(0));
                }
            });
            handlers.put(decode(TextUtils.getCapsMode("", 0, 0) + 10, android.os.Process.getGidForName("") + 1942,
                    (char) (ImageFormat.getBitsPerPixel(0) + 1)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getCreativeId((CampaignEx) args.get(0));
                }
            });
            handlers.put(decode(21 - Color.red(0), 1951 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (char) (62140 - (byte) KeyEvent.getModifierMetaStateMask())).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // This handler and the next cast their argument to MBridgeIds instead of
                    // CampaignEx, so a list built for the campaign handlers fails here with
                    // ClassCastException.
                    return AdFieldReader.getIdsUnitId((MBridgeIds) args.get(0));
                }
            });
            handlers.put(decode(16 - TextUtils.getOffsetBefore("", 0), 1972 - View.combineMeasuredStates(0, 0),
                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getIdsPlacementId((MBridgeIds) args.get(0));
                }
            });
            // Shifting the thread id right 22 bits leaves 0 unless the id reaches 4194304. Below
            // that, the length is 20.
            int completeViewLength = 20 - (android.os.Process.myTid() >> 22);
            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            handlers.put(decode(completeViewLength, (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 1988,
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // The last three reward handlers expect a RewardInfo as the first argument.
                    return AdFieldReader.isCompleteView((RewardInfo) args.get(0));
                }
            });
            int rewardNameLength = 13 - KeyEvent.normalizeMetaState(0);
            float maxVolume3 = AudioTrack.getMaxVolume();
            handlers.put(decode(rewardNameLength, 2009 - (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1),
                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23258)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getRewardName((RewardInfo) args.get(0));
                }
            });
            handlers.put(decode(TextUtils.indexOf("", "", 0) + 15, 2021 - KeyEvent.getDeadChar(0, 0),
                    (char) (9755 - Color.green(0))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.getRewardAmount((RewardInfo) args.get(0));
                }
            });
            float complexToFloat = TypedValue.complexToFloat(0);
            handlers.put(decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 28,
                    2036 - View.getDefaultSize(0, 0),
                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 61432)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // Last registration; after it the map holds one entry per distinct decoded
                    // key.
                    return AdFieldReader.getBannerHtml((CampaignEx) args.get(0));
                }
            });
            // Obfuscation counter: an odd step ends in a division by zero.
            int next = counterA + 71;
            // counterA starts at 1 and is not changed in this method, so next is 72 and count is
            // set to 72 % 128 = 72.
            count = next % 128;
            // With next = 72 the remainder is 0, the condition picks flag (1), and the filled map
            // is returned from here.
            if ((next % 2 != 0 ? 0 : flag) != 0) {
                return handlers;
            }
            try {
                int trap = 18 / 0;
                return handlers;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }

        /*
         * Static readers pull single fields out of MBridge SDK objects (CampaignEx campaign data,
         * MBridgeIds, RewardInfo) and attach a listener to an MBBannerView, returning whatever the SDK
         * getter returns when the method returns normally. Each reader also updates one of two shared
         * static counters, i and setBannerListener, by setting it to the other counter plus an odd
         * constant, taken modulo 128, so every call changes the state the next call starts from. Which
         * side-branches run depends on the parity of these sums and therefore on the order of earlier
         * calls. A synchronized decode method rebuilds strings from a character table using an XOR key.
         */

        private static Object setIdfi() {
            // With i at its initial 1, step is 50 and setBannerListener becomes 50; the even step
            // skips the odd branch.
            int step = i + 49;
            setBannerListener = step % 128;
            // The SDK instance comes from the factory and is returned as a plain Object, so
            // callers must cast it.
            com.mbridge.msdk.system.a mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            if (step % 2 != 0) {
                int trap = 92 / 0;
            }
            // Still reads i, which this method never writes, so with i = 1 nextStep is 102,
            // setBannerListener ends at 102 and the branch is skipped.
            int nextStep = i + 101;
            setBannerListener = nextStep % 128;
            if (nextStep % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return mBridgeSDK;
        }

        private static String getPackageName(CampaignEx ex) {
            // Reads i and writes setBannerListener only; the second write (i + 31) overwrites the
            // first, so only the last sum survives.
            int step = i + 57;
            setBannerListener = step % 128;
            String packageName = ex.getPackageName();
            int nextStep = i + 31;
            setBannerListener = nextStep % 128;
            return packageName;
        }

        private static String getClickUrl(CampaignEx ex) {
            int step = i + 123;
            setBannerListener = step % 128;
            String clickURL = ex.getClickURL();
            if (step % 2 != 0) {
                ((AdFieldReader) null).hashCode();
            }
            return clickURL;
        }

        private static int getLinkType(CampaignEx ex) {
            // Reads setBannerListener and writes i, the reverse direction from getPackageName;
            // e.g. setBannerListener 50 gives step 79, then nextStep 173 leaves i at 45.
            int step = setBannerListener + 29;
            i = step % 128;
            int linkType = ex.getLinkType();
            int nextStep = setBannerListener + 123;
            i = nextStep % 128;
            // An odd nextStep returns directly; an even one reaches the hashCode call before
            // returning.
            if (nextStep % 2 != 0) {
                return linkType;
            }
            ((AdFieldReader) null).hashCode();
            return linkType;
        }

        private static String getImageUrl(CampaignEx ex) {
            int step = setBannerListener + 53;
            i = step % 128;
            String imageUrl = ex.getImageUrl();
            // Unlike getLinkType, the second sum reads i, which was just rewritten from
            // setBannerListener, so both counters change in one call.
            int nextStep = i + 15;
            setBannerListener = nextStep % 128;
            if (nextStep % 2 == 0) {
                return imageUrl;
            }
            ((AdFieldReader) null).hashCode();
            return imageUrl;
        }

        private static String getIdsPlacementId(MBridgeIds ids) {
            // Both parities of step and nextStep pick a branch here, so the method's path depends
            // on setBannerListener at entry.
            int step = setBannerListener + 15;
            i = step % 128;
            String placementId = ids.getPlacementId();
            if (step % 2 == 0) {
                ((AdFieldReader) null).hashCode();
            }
            int nextStep = setBannerListener + 107;
            i = nextStep % 128;
            if (nextStep % 2 != 0) {
                return placementId;
            }
            int trap = 5 / 0;
            return placementId;
        }

        private static String getIdsUnitId(MBridgeIds ids) {
            // Touches only the counters; the unit id is passed through exactly as MBridgeIds
            // returns it.
            int step = i + 29;
            setBannerListener = step % 128;
            String unitId = ids.getUnitId();
            int nextStep = i + 65;
            setBannerListener = nextStep % 128;
            return unitId;
        }

        private static boolean isCompleteView(RewardInfo info) {
            int step = i + 37;
            setBannerListener = step % 128;
            // The boolean comes straight from RewardInfo; no default is substituted.
            boolean completeView = info.isCompleteView();
            if (step % 2 != 0) {
                ((AdFieldReader) null).hashCode();
            }
            return completeView;
        }

        private static String getRewardName(RewardInfo info) {
            int step = i + 57;
            setBannerListener = step % 128;
            String rewardName = info.getRewardName();
            int nextStep = i + 43;
            setBannerListener = nextStep % 128;
            if (nextStep % 2 == 0) {
                return rewardName;
            }
            int length = ((Object[]) null).length;
            return rewardName;
        }

        private static String getRewardAmount(RewardInfo info) {
            // Returns the reward amount as the String the SDK provides, with no numeric parsing.
            int step = setBannerListener + 73;
            i = step % 128;
            String rewardAmount = info.getRewardAmount();
            int nextStep = setBannerListener + 13;
            i = nextStep % 128;
            return rewardAmount;
        }

        private static String getIconUrl(CampaignEx ex) {
            // With i = 1, step is 2 (even) and nextStep is 80 (even), so neither branch runs on a
            // first call.
            int step = i + 1;
            setBannerListener = step % 128;
            String iconUrl = ex.getIconUrl();
            if (step % 2 != 0) {
                ((AdFieldReader) null).hashCode();
            }
            int nextStep = i + 79;
            setBannerListener = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((AdFieldReader) null).hashCode();
                return iconUrl;
            }
            return iconUrl;
        }

        private static int getAdType(CampaignEx ex) {
            int step = setBannerListener + 81;
            i = step % 128;
            // The ad type is the SDK's int code, passed through unchanged.
            int adType = ex.getAdType();
            int nextStep = setBannerListener + 7;
            i = nextStep % 128;
            return adType;
        }

        private static String getCampaignId(CampaignEx ex) {
            // Only the even-step path enters the extra branch; e.g. setBannerListener 1 gives step
            // 112, which is even.
            int step = setBannerListener + 111;
            i = step % 128;
            String id = ex.getId();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return id;
        }

        private static String getEndScreenUrl(CampaignEx ex) {
            int step = i + 99;
            setBannerListener = step % 128;
            String endScreenUrl = ex.getEndScreenUrl();
            int nextStep = i + 31;
            setBannerListener = nextStep % 128;
            return endScreenUrl;
        }

        private static String getCampaignUnitId(CampaignEx ex) {
            // The returned unit id is read before either branch, so later branches cannot change
            // it.
            int step = i + 53;
            setBannerListener = step % 128;
            String campaignUnitId = ex.getCampaignUnitId();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int nextStep = i + 121;
            setBannerListener = nextStep % 128;
            if (nextStep % 2 == 0) {
                return campaignUnitId;
            }
            int trap = 34 / 0;
            return campaignUnitId;
        }

        private static String getCampaignPlacementId(CampaignEx ex) {
            // Reads setBannerListener twice and writes i twice; the final i is (setBannerListener
            // + 65) % 128.
            int step = setBannerListener + 55;
            i = step % 128;
            String placementId = ex.getPlacementId();
            int nextStep = setBannerListener + 65;
            i = nextStep % 128;
            return placementId;
        }

        private static String getBannerUrl(CampaignEx ex) {
            // With i = 1, step is 84 and nextStep is 80, both even, so the plain return path is
            // taken.
            int step = i + 83;
            setBannerListener = step % 128;
            String bannerUrl = ex.getBannerUrl();
            if (step % 2 != 0) {
                ((AdFieldReader) null).hashCode();
            }
            int nextStep = i + 79;
            setBannerListener = nextStep % 128;
            if (nextStep % 2 != 0) {
                int trap = 98 / 0;
                return bannerUrl;
            }
            return bannerUrl;
        }

        private static String getAdZip(CampaignEx ex) {
            // An even nextStep returns early; with i = 1 that is 66.
            int step = i + 37;
            setBannerListener = step % 128;
            String adZip = ex.getAdZip();
            int nextStep = i + 65;
            setBannerListener = nextStep % 128;
            if (nextStep % 2 == 0) {
                return adZip;
            }
            int trap = 13 / 0;
            return adZip;
        }

        private static String getVideoUrlEncode(CampaignEx ex) {
            // The second sum reads setBannerListener, which was just set from i, so the final i is
            // (i + 5 + 95) % 128 when the original i + 5 is below 128.
            int step = i + 5;
            setBannerListener = step % 128;
            String videoUrlEncode = ex.getVideoUrlEncode();
            if (step % 2 != 0) {
                ((AdFieldReader) null).hashCode();
            }
            int nextStep = setBannerListener + 95;
            i = nextStep % 128;
            return videoUrlEncode;
        }

        private static long getCreativeId(CampaignEx ex) {
            // Both branches make the same getCreativeId call; only the parity of step decides
            // which is taken, and the long id is returned unchanged.
            int step = i + 89;
            setBannerListener = step % 128;
            long creativeId;
            if (step % 2 != 0) {
                creativeId = ex.getCreativeId();
                int trap = 17 / 0;
            } else {
                creativeId = ex.getCreativeId();
            }
            int nextStep = i + 93;
            setBannerListener = nextStep % 128;
            if (nextStep % 2 == 0) {
                return creativeId;
            }
            int trap = 16 / 0;
            return creativeId;
        }

        private static String getAdHtml(CampaignEx ex) {
            // Only the counters change; the HTML comes back as the SDK stores it.
            int step = i + 31;
            setBannerListener = step % 128;
            String adHtml = ex.getAdHtml();
            int nextStep = i + 33;
            setBannerListener = nextStep % 128;
            return adHtml;
        }

        private static String getBannerHtml(CampaignEx ex) {
            // Here the even-step path enters the extra branch, the opposite parity from many of
            // the other readers.
            int step = setBannerListener + 35;
            i = step % 128;
            String bannerHtml = ex.getBannerHtml();
            if (step % 2 == 0) {
                int trap = 99 / 0;
            }
            int nextStep = setBannerListener + 119;
            i = nextStep % 128;
            return bannerHtml;
        }

        private static String getPkgSource(CampaignEx ex) {
            // The final setBannerListener is (i + 107) % 128; e.g. i = 1 gives 108.
            int step = i + 91;
            setBannerListener = step % 128;
            String pkgSource = ex.getPkgSource();
            int nextStep = i + 107;
            setBannerListener = nextStep % 128;
            return pkgSource;
        }

        private static String getHtmlUrl(CampaignEx ex) {
            // Only one sum is taken, so i ends at (setBannerListener + 69) % 128.
            int step = setBannerListener + 69;
            i = step % 128;
            String htmlUrl = ex.getHtmlUrl();
            if (step % 2 == 0) {
                ((AdFieldReader) null).hashCode();
            }
            return htmlUrl;
        }

        private static String getNativeVideoTrackingString(CampaignEx ex) {
            // The second sum reads i, which was just written, so the final setBannerListener is
            // (setBannerListener + 98) % 128 when no wrap occurs in the first step.
            int step = setBannerListener + 87;
            i = step % 128;
            String nativeVideoTrackingString = ex.getNativeVideoTrackingString();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int nextStep = i + 11;
            setBannerListener = nextStep % 128;
            if (nextStep % 2 != 0) {
                int length = ((Object[]) null).length;
                return nativeVideoTrackingString;
            }
            return nativeVideoTrackingString;
        }

        private static void attachBannerListener(MBBannerView view, BannerAdListener listener) {
            // No value is returned; the listener is handed to the view, and the counter writes
            // around the call are the only other effect.
            int step = i + 113;
            setBannerListener = step % 128;
            view.setBannerAdListener(listener);
            int nextStep = i + 111;
            setBannerListener = nextStep % 128;
        }

        // XOR-decodes a slice of the encoded character table
        private static String decode(int length, int offset, char key) {
            String decoded;
            // The loop index is the shared static DecodeState.index, so holding DecodeState.lock
            // keeps concurrent decodes from advancing each other's index.
            synchronized (DecodeState.lock) {
                // A length of 0 yields an empty string; offset + length must not exceed
                // encodedChars.length, or the table read throws ArrayIndexOutOfBoundsException.
                char[] chars = new char[length];
                // The index is static and keeps the previous call's final value, so it must be
                // reset before every decode.
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    // Each char is table char XOR (index * decodeKey) XOR key, computed as a long
                    // and truncated to its low 16 bits; at index 0 this reduces to table char XOR
                    // key, because 0 * decodeKey is 0.
                    chars[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * decodeKey ^ key);
                    DecodeState.index++;
                }
                decoded = new String(chars);
            }
            return decoded;
        }
    }

    /**
     * The reader for the legacy Mintegral SDK, as AdFieldReader is for MBridge.
     */
    public static final class AdStateHolder extends AdReaderBase {
        /**
         * countA and countB are static, so every AdStateHolder shares them and they keep their
         * values between calls. Each update stores a sum reduced mod 128, which keeps both
         * counters in 0..127. In three branches the parity of that sum decides which of two
         * classes is returned.
         */
        private static int countA = 0;
        /**
         * countB starts at 1, so the first branches that add to it begin from an odd base. Adding
         * 125 gives 126, and adding 57 gives 58, both even, and those even sums decide the results
         * of those first lookups.
         */
        private static int countB = 1;
        // Counters that drive the opaque branches below.
        private static int stepResult;
        /**
         * Starts at 1 and is rewritten modulo 128 by nearly every method, so it always stays in
         * 0..127 after the first update.
         */
        private static int stepCount = 1;
        // Encoded character table read by decodeName().
        private static char[] encodedChars;
        /**
         * Multiplied by the character index inside decode, so each position of a decoded run is
         * masked by a different value.
         */
        private static long xorFactor;

        // Fills the character table from the packed byte data.
        static {
            try {
                char[] cs = new char[2638];
                ByteBuffer.wrap(""
                                .getBytes("ISO-8859-1"))
                        .asCharBuffer()
                        .get(cs, 0, 2638);
                encodedChars = cs;
                xorFactor = -3248712390037723853L;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /*
         * Builds an SDK key by decoding a name and handing it, with the MTGConfiguration class, to a
         * reflection utility; static counters pick one of two decoding paths on each call.
         */

        public AdStateHolder(String appKey) {
            super(appKey);
        }

        // Looks up a value on MTGConfiguration by a decoded name.
        @Override
        public final String getSdkKey() {
            // With countA at its initial 0, countD is 87 and countB becomes 87 % 128 = 87.
            int countD = countA + 87;
            countB = countD % 128;
            HelperUtils utils;
            Class<MTGConfiguration> configClass;
            String name;
            // Only the parity of countD picks the path: an odd value such as 87 yields 7, which is
            // not 63, so the first path runs.
            if ((countD % 2 == 0 ? 63 : 7) != 63) {
                utils = ReflectionHelper.getInstance().getUtils();
                configClass = MTGConfiguration.class;
                int length = 18 - TextUtils.indexOf("", "");
                float minVolume = AudioTrack.getMinVolume();
                // The second argument is the sign of the minimum audio volume, mapped to 1, 0 or
                // -1.
                name = decodeName(length, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                        (char) (View.MeasureSpec.getMode(0) + 61223));
            } else {
                utils = ReflectionHelper.getInstance().getUtils();
                configClass = MTGConfiguration.class;
                int length = 19 % TextUtils.indexOf("", "");
                float minVolume = AudioTrack.getMinVolume();
                name = decodeName(length, minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1,
                        (char) (View.MeasureSpec.getMode(1) * 61223));
            }
            // The decoded name is interned before the lookup, and the utility's result is returned
            // as is.
            return utils.readField(configClass, name.intern());
        }

        /*
         * Maps a class name string to one of the Mintegral ad SDK classes listed in the imports and fully
         * qualified references, and returns null for any other name. classForName works in two stages
         * inside a labeled block. First it switches on the String hash code and confirms each candidate
         * with equals against a string returned by decodeName from three computed arguments, recording an
         * integer index. Then a second switch turns that index into a class literal, with several indexes
         * sharing one class. A few branches also advance the static counters countA and countB, and the
         * parity of those counters picks between two classes for three names, so their results depend on
         * which lookups ran earlier.
         */
        // Resolves a Mintegral SDK class from its encoded name; returns null for unknown names.
        @Override
        final Class classForName(String className) {
            // hashCode throws NullPointerException on a null className, so callers must pass a
            // non-null name. The hash only narrows the candidates, because different strings can
            // share a hash. That is why every case still compares the full string with equals
            // before it sets an index.
            int hashCode = className.hashCode();
            // 17 is the value left when a matched branch leaves the labeled block without
            // assigning anything. The second switch maps 17, like 16, to MTGBannerView.
            int index = 17;
            // zero stays 0 and serves as one arm of several conditional expressions. Those tests
            // therefore reduce to whether equals returned true or false.
            int zero = 0;
            // Leaving this block with break resolve keeps the index that was just assigned. A
            // plain break only exits the inner switch and then runs the index = -1 assignment
            // below, so the lookup returns null.
            resolve: {
                // Each known name has one case, listed in ascending order of hash. A hash that
                // matches no case goes to default and ends in the null path.
                switch (hashCode) {
                    // A match here sets index 40, which the second switch turns into TabListView.
                    case -2128525576:
                        // The three decodeName arguments are built from framework calls with fixed
                        // inputs, so each evaluates to the same integers on every call. The
                        // returned string is interned before the comparison. Interning does not
                        // change what equals reports, because equals compares characters rather
                        // than identity.
                        if (className.equals(decodeName(10 - android.os.Process.getGidForName(""),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 849, (char) (ImageFormat.getBitsPerPixel(0) + 1))
                                .intern())) {
                            index = 40;
                            break resolve;
                        }
                        // The hash matched but the full string did not. Control falls out of the
                        // switch to the index = -1 assignment, and the lookup yields null.
                        break;
                    case -2127096804:
                        {
                            // complexToFloat(0) feeds a three-way sign expression that gives -1, 0
                            // or 1. A zero complex value has a zero mantissa and gives 0.0F, so
                            // the subtraction leaves the first argument at its literal.
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (className.equals(decodeName(39 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    554 - Color.argb(0, 0, 0, 0), (char) (35226 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .intern())) {
                                // On a match, countB is set from countA plus 39 mod 128. With
                                // countA at its starting 0, step is 39 and countB becomes 39. The
                                // result is index 26, which maps to WallFragment, the same class
                                // as index 25.
                                int step = countA + 39;
                                countB = step % 128;
                                int parity = step % 2;
                                index = 26;
                                break resolve;
                            }
                            break;
                        }
                    case -2107186802:
                        // makeMeasureSpec(0, 0) packs a zero size with the unspecified mode and
                        // contributes zero to both integer arguments. A match gives index 29,
                        // NativeAdListener, the same index that the even branch of a
                        // counter-dependent case produces.
                        if (className.equals(decodeName(16 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 629,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 48594)).intern())) {
                            index = 29;
                            break resolve;
                        }
                        break;
                    case -2088438133:
                        // Right shifts of small ViewConfiguration values give zero: a shift by 8
                        // clears any value below 256, and a shift by 16 clears any value below
                        // 65536. These terms therefore add nothing to the literals. A match
                        // selects index 80, MintegralClickMiniCardView.
                        if (className.equals(decodeName(58 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                TextUtils.indexOf("", "", 0) + 1830, (char) (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                            index = 80;
                            break resolve;
                        }
                        break;
                    case -2083223016:
                        // myPid() >> 22 is zero only while the process id is below 4194304. A
                        // larger id would change the second argument, and this comparison would
                        // fail. A match selects index 23, MTGBidInterstitialVideoHandler.
                        if (className.equals(decodeName(TextUtils.indexOf("", "", 0, 0) + 30, 488 - (android.os.Process.myPid() >> 22),
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                            index = 23;
                            break resolve;
                        }
                        break;
                    case -2030516682:
                        {
                            // axisFromString is given an empty string, so it returns the same
                            // result every time and count is a fixed value on every call.
                            int count = 52 - MotionEvent.axisFromString("");
                            float maxVolume = AudioTrack.getMaxVolume();
                            // AudioTrack.getMaxVolume is positive, so its sign term is 1 and is
                            // subtracted from the second literal. A match gives index 76,
                            // MintegralClickCTAView, which shares its class with index 75.
                            if (className.equals(decodeName(count, 1686 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                                index = 76;
                                break resolve;
                            }
                            break;
                        }
                    case -1980005015:
                        {
                            int count = TextUtils.indexOf("", "") + 15;
                            int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 982;
                            // uptimeMillis counts milliseconds since boot and is positive on a
                            // running device, so the sign term is 1 and is subtracted from 1 in
                            // the char argument. A zero reading would change that argument, and
                            // the name would not match. A match gives index 47, WebViewFragment.
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (className.equals(decodeName(count, start, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .intern())) {
                                index = 47;
                                break resolve;
                            }
                            break;
                        }
                    case -1978654101:
                        // View.getDefaultSize(0, 0) returns the size argument, 0, under an
                        // unspecified spec, and Color.red(0) and Color.blue(0) read zero channels
                        // from 0. All three leave their literals intact. A match gives index 51,
                        // MTGImageView, shared with index 50.
                        if (className.equals(decodeName(38 - View.getDefaultSize(0, 0), 1036 - Color.red(0),
                                (char) (28036 - Color.blue(0))).intern())) {
                            index = 51;
                            break resolve;
                        }
                        break;
                    case -1969670564:
                        {
                            // Gravity.getAbsoluteGravity(0, 0) has no gravity bits to resolve and
                            // returns 0, so count is the literal unchanged.
                            int count = 53 - Gravity.getAbsoluteGravity(0, 0);
                            int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2141;
                            // getScrollFriction returns a positive friction coefficient, so its
                            // sign term subtracts 1 from the char literal. A match gives index 88,
                            // MintegralPlayableView, shared with index 87.
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decodeName(count, start,
                                    (char) (3249 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .intern())) {
                                index = 88;
                                break resolve;
                            }
                            break;
                        }
                    case -1940754118:
                        {
                            // getPackedPositionForGroup(0) feeds a sign expression that is
                            // subtracted from 18. A match gives index 5, the AbstractJSActivity in
                            // the video.js.activity package. The AbstractJSActivity from the
                            // video.signal.activity package comes from index 91.
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (className.equals(decodeName(18
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    TextUtils.indexOf("", '0') + 112, (char) TextUtils.getTrimmedLength("")).intern())) {
                                index = 5;
                                break resolve;
                            }
                            break;
                        }
                    case -1919192581:
                        // Color.rgb(0, 0, 0) is opaque black, whose int value is -16777216.
                        // Subtracting it from the negative literal therefore yields a small
                        // positive second argument. A match gives index 14,
                        // MTGInterstitialActivity.
                        if (className.equals(decodeName(TextUtils.indexOf("", "", 0) + 23, -16776956 - Color.rgb(0, 0, 0),
                                (char) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                            index = 14;
                            break resolve;
                        }
                        break;
                    case -1876403509:
                        // getThreadPriority(0) plus 20, shifted right by 6, is zero for any
                        // priority from -20 through 43. Thread priorities stay within that range,
                        // so the char argument keeps its literal.
                        if (className.equals(decodeName(TextUtils.getOffsetBefore("", 0) + 16, 738 - TextUtils.indexOf("", ""),
                                (char) (57334 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern())) {
                            // This is one of three names whose result depends on the counters.
                            // step is countA + 123, and countB becomes step mod 128. With countA
                            // at 0, step is 123, which is odd, so index 35 (TabPageIndicator) is
                            // returned and countB becomes 123. If countA were 5, step would be
                            // 128, which is even, giving index 29 (NativeAdListener) and a countB
                            // of 0.
                            int step = countA + 123;
                            countB = step % 128;
                            if (step % 2 == 0) {
                                index = 29;
                                break resolve;
                            }
                            index = 35;
                            break resolve;
                        }
                        break;
                    case -1874906197:
                        // getMaximumDrawingCacheSize() >> 24 and getDoubleTapTimeout() >> 16 are
                        // zero for values under 16777216 and 65536 respectively. A match gives
                        // index 71, MintegralVastEndCardView.
                        if (className.equals(decodeName(24 - View.MeasureSpec.getSize(0),
                                1500 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                            index = 71;
                            break resolve;
                        }
                        break;
                    case -1812546352:
                        {
                            int count = 58 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            // AndroidCharacter.getMirror('0') returns '0' unchanged, because a
                            // digit has no mirrored form. Subtracting 48, the code of '0',
                            // therefore gives 0. A match gives index 74,
                            // MintegralNativeEndCardView, shared with index 73.
                            if (className.equals(decodeName(count, 1607 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (AndroidCharacter.getMirror('0') - 48)).intern())) {
                                index = 74;
                                break resolve;
                            }
                            break;
                        }
                    case -1766796574:
                        // The window touch slop shifted by 8 and Color.argb(0, 0, 0, 0) both
                        // contribute zero. A match gives index 28, NativeTrackingListener.
                        if (className.equals(decodeName(22 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                607 - TextUtils.indexOf("", ""), (char) Color.argb(0, 0, 0, 0)).intern())) {
                            index = 28;
                            break resolve;
                        }
                        break;
                    case -1702626105:
                        {
                            int count = 18 - KeyEvent.getDeadChar(0, 0);
                            int start = 1432 - (ViewConfiguration.getTouchSlop() >> 8);
                            // PointF.length(0, 0) is the length of a zero vector, so its sign term
                            // is 0.
                            float length = PointF.length(0.0F, 0.0F);
                            // The equals result is turned into 1 or zero and compared with 0,
                            // which is equivalent to testing equals directly. A match gives index
                            // 69, MintegralVideoView, shared with index 70.
                            if ((className.equals(decodeName(count, start, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())
                                    ? 1 : zero) != 0) {
                                index = 69;
                                break resolve;
                            }
                            break;
                        }
                    case -1674303146:
                        if (className.equals(decodeName(16 - View.MeasureSpec.getMode(0),
                                ExpandableListView.getPackedPositionGroup(0L) + 18,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 29569)).intern())) {
                            // On a match, countB is set to countA + 9 mod 128, for example 9 when
                            // countA is 0. The result is index 0, MTGConfiguration, whatever the
                            // parity of step.
                            int step = countA + 9;
                            countB = step % 128;
                            int parity = step % 2;
                            index = 0;
                            break resolve;
                        }
                        break;
                    case -1656370481:
                        {
                            // normalizeMetaState(0) has no meta bits to keep and adds zero to
                            // count.
                            int count = KeyEvent.normalizeMetaState(0) + 15;
                            int start = TextUtils.indexOf("", '0') + 1297;
                            float length = PointF.length(0.0F, 0.0F);
                            // A match gives index 65, the WindVaneWebView from the mtgjscommon
                            // package, shared with index 66.
                            if (className.equals(decodeName(count, start, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                                index = 65;
                                break resolve;
                            }
                            break;
                        }
                    case -1537112313:
                        // Two shifted terms and getPackedPositionChild(0L) adjust the literals. A
                        // match gives index 94, the WindVaneWebView from the mtgsignalcommon
                        // package. The mtgjscommon class of the same name comes from indexes 65
                        // and 66.
                        if (className.equals(decodeName(21 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (ViewConfiguration.getTouchSlop() >> 8) + 2324,
                                (char) (45758 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
                            index = 94;
                            break resolve;
                        }
                        break;
                    case -1522474666:
                        // Color.alpha(0) is 0, and axisFromString("") returns the same result on
                        // every call, so both integer arguments are fixed. A match gives index 96,
                        // DomainMTGCommonActivity.
                        if (className.equals(decodeName(Color.alpha(0) + 23, MotionEvent.axisFromString("") + 2405,
                                (char) (TextUtils.indexOf("", '0', 0) + 1)).intern())) {
                            index = 96;
                            break resolve;
                        }
                        break;
                    case -1507367077:
                        {
                            int count = 23 - TextUtils.lastIndexOf("", '0', 0);
                            int start = View.getDefaultSize(0, 0) + 518;
                            // elapsedRealtime counts from boot, including deep sleep, and is
                            // positive on a running device, so its sign subtracts 1 from the char
                            // literal. A match gives index 24, MTGBidRewardVideoHandler.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (className.equals(decodeName(count, start,
                                    (char) (50359 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .intern())) {
                                index = 24;
                                break resolve;
                            }
                            break;
                        }
                    case -1458291270:
                        {
                            int count = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (className.equals(decodeName(count, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 139,
                                    (char) (49846 - Gravity.getAbsoluteGravity(0, 0))).intern())) {
                                // On a match, countA is set to countB + 51 mod 128. With countB at
                                // 1, step is 52 and countA becomes 52. That changes later parity
                                // tests that read countA: the counter-dependent case that adds 123
                                // would then get 175, which is odd, and return index 35. This case
                                // itself returns index 7, MTGCommonActivity.
                                int step = countB + 51;
                                countA = step % 128;
                                int parity = step % 2;
                                index = 7;
                                break resolve;
                            }
                            break;
                        }
                    case -1325137233:
                        {
                            // View.resolveSize(0, 0) resolves a zero size under an unspecified
                            // spec to 0. A match gives index 6, MTGActivity.
                            int count = View.resolveSize(0, 0) + 11;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (className.equals(decodeName(count, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 129,
                                    (char) TextUtils.getCapsMode("", 0, 0)).intern())) {
                                index = 6;
                                break resolve;
                            }
                            break;
                        }
                    case -1265212384:
                        {
                            int count = android.os.Process.getGidForName("") + 18;
                            // getLongPressTimeout() >> 16 is zero for timeouts below 65536 ms. A
                            // match gives index 92, the BaseWebView from the mtgsignalcommon
                            // package, shared with index 93.
                            int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 2256;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (className.equals(decodeName(count, start, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .intern())) {
                                index = 92;
                                break resolve;
                            }
                            break;
                        }
                    case -1077685820:
                        {
                            // getMirror('0') returns the character '0', whose code is subtracted
                            // from 67 as an ordinary integer.
                            int count = 67 - AndroidCharacter.getMirror('0');
                            int start = (KeyEvent.getMaxKeyCode() >> 16) + 1134;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The sign of getElapsedCpuTime is added to the char literal, so the
                            // argument differs by one depending on whether any CPU time has been
                            // recorded. A match gives index 56, MTGOfferWallHandler.
                            if (className.equals(decodeName(count, start,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 37180)).intern())) {
                                index = 56;
                                break resolve;
                            }
                            break;
                        }
                    case -1061727315:
                        // Here the equals result picks 33 or 37, and the test breaks out unless
                        // the value is 33. A mismatch therefore goes to the null path, and a match
                        // sets index 18, MTGBannerWebView, shared with index 19.
                        if ((className.equals(decodeName((ViewConfiguration.getFadingEdgeLength() >> 16) + 16,
                                400 - AndroidCharacter.getMirror('0'),
                                (char) (42783 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern()) ? 33 : 37)
                                != 33) {
                            break;
                        }
                        index = 18;
                        break resolve;
                    case -1058625022:
                        // getScrollBarFadeDuration() >> 16 and the myPid shift both leave their
                        // literals unchanged for ordinary values. A match gives index 91, the
                        // AbstractJSActivity from the video.signal.activity package.
                        if (className.equals(decodeName(24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                2232 - (android.os.Process.myPid() >> 22), (char) (KeyEvent.getMaxKeyCode() >> 16))
                                .intern())) {
                            index = 91;
                            break resolve;
                        }
                        break;
                    case -931831919:
                        // Color.rgb(0, 0, 0) again turns a large negative literal into a small
                        // positive argument. A match gives index 16, MTGBannerView, the same class
                        // that the untouched initial index 17 yields.
                        if (className.equals(decodeName(13 - Color.blue(0), -16776913 - Color.rgb(0, 0, 0),
                                (char) (37257 - View.resolveSize(0, 0))).intern())) {
                            index = 16;
                            break resolve;
                        }
                        break;
                    case -920590771:
                        // Drawable.resolveOpacity(0, 0) returns the shared value when both
                        // opacities are equal, here 0. A match gives index 81,
                        // MintegralContainerView.
                        if (className.equals(decodeName(Drawable.resolveOpacity(0, 0) + 22, (android.os.Process.myPid() >> 22) + 1888,
                                (char) (TextUtils.indexOf("", "", 0) + 146)).intern())) {
                            index = 81;
                            break resolve;
                        }
                        break;
                    case -894298414:
                        {
                            int count = 24 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The sign of uptimeMillis is subtracted from the start literal, and
                            // getBitsPerPixel for format 0 returns a fixed value that is
                            // subtracted from the char literal. A match gives index 85,
                            // MintegralLandingPageView.
                            if (className.equals(decodeName(count, 2041 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (19996 - ImageFormat.getBitsPerPixel(0))).intern())) {
                                index = 85;
                                break resolve;
                            }
                            break;
                        }
                    case -811615267:
                        {
                            int count = Gravity.getAbsoluteGravity(0, 0) + 54;
                            int start = TextUtils.lastIndexOf("", '0', 0, 0) + 1911;
                            // AudioTrack.getMinVolume is 0.0F, so its sign term is 0. A match
                            // gives index 82, MintegralContainerView, the same class as index 81.
                            float minVolume = AudioTrack.getMinVolume();
                            if (className.equals(decodeName(count, start,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21709)).intern())) {
                                index = 82;
                                break resolve;
                            }
                            break;
                        }
                    case -667901878:
                        {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // This test is inverted. A mismatch maps to 1, which is non-zero and
                            // breaks out to the null path. Only a match falls through to index 83,
                            // MintegralH5EndCardView.
                            if ((!className.equals(decodeName((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21,
                                    View.getDefaultSize(0, 0) + 1964,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))).intern()) ? 1 : zero) != 0) {
                                break;
                            }
                            index = 83;
                            break resolve;
                        }
                    case -558926374:
                        // Color.green(0) adds 0 to the char literal. A match gives index 84, which
                        // also maps to MintegralH5EndCardView.
                        if (className.equals(decodeName(ImageFormat.getBitsPerPixel(0) + 55, KeyEvent.getDeadChar(0, 0) + 1986,
                                (char) (Color.green(0) + 39535)).intern())) {
                            index = 84;
                            break resolve;
                        }
                        break;
                    case -464794090:
                        // The myPid-based term in the char argument stays zero only for process
                        // ids below 4194304. A match gives index 30, AppWallTrackingListener.
                        if (className.equals(decodeName(Color.red(0) + 23, TextUtils.indexOf("", "", 0) + 645,
                                (char) (11264 - (android.os.Process.myPid() >> 22))).intern())) {
                            index = 30;
                            break resolve;
                        }
                        break;
                    case -461263347:
                        // The byte cast keeps only the low eight bits of getModifierMetaStateMask
                        // before 46 is added. myTid() >> 22 follows the same range rule as the
                        // myPid shift. A match gives index 37, WallViewPager.
                        if (className.equals(decodeName((byte) KeyEvent.getModifierMetaStateMask() + 46,
                                (android.os.Process.myTid() >> 22) + 767, (char) Gravity.getAbsoluteGravity(0, 0))
                                .intern())) {
                            index = 37;
                            break resolve;
                        }
                        break;
                    case -396369642:
                        // getPackedPositionType(0L) is subtracted from the char literal, and
                        // getEdgeSlop() >> 16 adds to the first argument. A match gives index 97,
                        // DomainMTGCommonActivity, the same class as index 96.
                        if (className.equals(decodeName((ViewConfiguration.getEdgeSlop() >> 16) + 51,
                                2427 - View.MeasureSpec.getMode(0),
                                (char) (21270 - ExpandableListView.getPackedPositionType(0L))).intern())) {
                            index = 97;
                            break resolve;
                        }
                        break;
                    case -249445036:
                        {
                            int count = 13 - (android.os.Process.myPid() >> 22);
                            // complexToFraction(0, 0, 0) scales a zero mantissa and gives 0, so
                            // the sign term subtracted from 754 is 0. A match gives index 36,
                            // WallViewPager, shared with index 37.
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            if (className.equals(decodeName(count,
                                    754 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) (MotionEvent.axisFromString("") + 1)).intern())) {
                                index = 36;
                                break resolve;
                            }
                            break;
                        }
                    case -228661957:
                        // Adding Color.rgb(0, 0, 0) to a positive literal cancels the opaque-black
                        // offset built into that literal. A match gives index 72,
                        // MintegralVastEndCardView, the same class as index 71.
                        if (className.equals(decodeName((ViewConfiguration.getKeyRepeatDelay() >> 16) + 56,
                                Color.rgb(0, 0, 0) + 16778740, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16))
                                .intern())) {
                            index = 72;
                            break resolve;
                        }
                        break;
                    case -201859056:
                        {
                            int count = 10 - TextUtils.indexOf("", "", 0, 0);
                            // The sign of getGlobalActionKeyTimeout shifts the second argument by
                            // at most one in either direction. A match gives index 61, BidManager.
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (className.equals(decodeName(count,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1215,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                                index = 61;
                                break resolve;
                            }
                            break;
                        }
                    case -156796625:
                        {
                            int count = 17 - Drawable.resolveOpacity(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // resolveOpacity, the sign of getZoomControlsTimeout and the sign of
                            // getPackedPositionForGroup(0) each move one argument by a fixed
                            // amount. A match gives index 77, MintegralBaseView.
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            if (className.equals(decodeName(count,
                                    1739 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (18945
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                    .intern())) {
                                index = 77;
                                break resolve;
                            }
                            break;
                        }
                    case -126256187:
                        {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The sign of getPackedPositionForChild(0, 0) is subtracted from 16,
                            // and getPackedPositionType(0L) is subtracted from the char literal. A
                            // match gives index 59, IDownloadListener.
                            if (className.equals(decodeName(16
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    1187 - TextUtils.indexOf("", ""),
                                    (char) (14914 - ExpandableListView.getPackedPositionType(0L))).intern())) {
                                index = 59;
                                break resolve;
                            }
                            break;
                        }
                    case -121577375:
                        {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int count = 12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            int start = 1074 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // This is another inverted test. A mismatch yields 1 and breaks to the
                            // null path, while a match sets index 52, MIntegralSDK.
                            if ((!className.equals(decodeName(count, start,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                    .intern()) ? 1 : zero) != 0) {
                                break;
                            }
                            index = 52;
                            break resolve;
                        }
                    case -75274960:
                        // keyCodeFromString is given an empty string, so it returns the same value
                        // each call, and that value is subtracted from 8. A match gives index 9,
                        // Campaign from the out package.
                        if (className.equals(decodeName(8 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 177,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 27597)).intern())) {
                            index = 9;
                            break resolve;
                        }
                        break;
                    case -33766813:
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int count = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24;
                            int start = 216 - Color.argb(0, 0, 0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // The sign of getZoomControlsTimeout adjusts count, and the zero sign
                            // of complexToFraction leaves the char literal intact. A match gives
                            // index 12, InterstitialVideoListener.
                            if (className.equals(decodeName(count, start,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 34009))
                                    .intern())) {
                                index = 12;
                                break resolve;
                            }
                            break;
                        }
                    case 148631506:
                        {
                            int count = 20 - Gravity.getAbsoluteGravity(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            // getMinVolume's zero sign leaves the start literal, and
                            // TextUtils.indexOf on empty strings supplies the char argument. A
                            // match gives index 8, MTGAuthorityActivity.
                            if (className.equals(decodeName(count, 157 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) TextUtils.indexOf("", "")).intern())) {
                                index = 8;
                                break resolve;
                            }
                            break;
                        }
                    case 154057692:
                        // The pressed-state and key-repeat durations shifted by 16 add nothing for
                        // values below 65536. A match gives index 53, MIntegralConstans.
                        if (className.equals(decodeName(17 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1086,
                                (char) View.combineMeasuredStates(0, 0)).intern())) {
                            index = 53;
                            break resolve;
                        }
                        break;
                    case 329817920:
                        // A match gives index 13, RewardVideoListener. keyCodeFromString("") fills
                        // the char argument.
                        if (className.equals(decodeName(18 - TextUtils.lastIndexOf("", '0', 0),
                                241 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) KeyEvent.keyCodeFromString("")).intern())) {
                            index = 13;
                            break resolve;
                        }
                        break;
                    case 336960212:
                        {
                            float minVolume = AudioTrack.getMinVolume();
                            // A match gives index 43, CampaignUnit. The same index comes from the
                            // odd branch of the counter-dependent case that adds 57 to countB.
                            if (className.equals(decodeName(12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    903 - android.os.Process.getGidForName(""),
                                    (char) ExpandableListView.getPackedPositionType(0L)).intern())) {
                                index = 43;
                                break resolve;
                            }
                            break;
                        }
                    case 388542383:
                        {
                            int count = 8 - (ViewConfiguration.getEdgeSlop() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // The zero sign of complexToFraction leaves the start literal, and
                            // Color.blue(0) leaves the char literal. A match gives index 41,
                            // WallView, shared with index 42.
                            if (className.equals(decodeName(count,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 859,
                                    (char) (12526 - Color.blue(0))).intern())) {
                                index = 41;
                                break resolve;
                            }
                            break;
                        }
                    case 522506349:
                        // getMaxKeyCode() >> 16 and getBitsPerPixel(0) adjust the integer
                        // literals. A match gives index 3, VideoWebViewActivity.
                        if (className.equals(decodeName(20 - (KeyEvent.getMaxKeyCode() >> 16), 74 - ImageFormat.getBitsPerPixel(0),
                                (char) (54825 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern())) {
                            index = 3;
                            break resolve;
                        }
                        break;
                    case 604727084:
                        {
                            float minVolume = AudioTrack.getMinVolume();
                            // equals picks 66 or 79, and the branch runs only when the value is
                            // not 79, which means on a match. It gives index 60, the class named
                            // interstitial in the interstitial.jscommon package.
                            if ((className.equals(decodeName(12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1204,
                                    (char) (View.MeasureSpec.getSize(0) + 15049)).intern()) ? 66 : 79) != 79) {
                                index = 60;
                                break resolve;
                            }
                            break;
                        }
                    case 675209731:
                        // keyCodeFromString("") is added to 10, and the maximum fling velocity
                        // shifted by 16 is subtracted from 185. A match gives index 10,
                        // CampaignEx.
                        if (className.equals(decodeName(KeyEvent.keyCodeFromString("") + 10,
                                185 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                            index = 10;
                            break resolve;
                        }
                        break;
                    case 713779451:
                        {
                            int count = 26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int start = Color.red(0) + 1804;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The sign of getPackedPositionForChild(0, 0) plus 1 forms the char
                            // argument. A match gives index 79, MintegralClickMiniCardView, shared
                            // with index 80.
                            if (className.equals(decodeName(count, start,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1)).intern())) {
                                index = 79;
                                break resolve;
                            }
                            break;
                        }
                    case 745946635:
                        // View.MeasureSpec.getSize(0) reads a zero size and subtracts nothing. A
                        // match gives index 27, NativeListener.
                        if (className.equals(decodeName(14 - View.MeasureSpec.getSize(0),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 593,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                            index = 27;
                            break resolve;
                        }
                        break;
                    case 751945826:
                        {
                            int count = 56 - KeyEvent.getDeadChar(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float minVolume = AudioTrack.getMinVolume();
                            // The sign of getElapsedCpuTime adjusts the start literal, and the
                            // zero sign of getMinVolume leaves the char literal. A match gives
                            // index 86, MintegralLandingPageView.
                            if (className.equals(decodeName(count, 2065 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (19363 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern())) {
                                index = 86;
                                break resolve;
                            }
                            break;
                        }
                    case 787683072:
                        // The myPid shift, getMode(0) and the drawing cache size shifted by 24
                        // contribute zero for ordinary values. A match gives index 50,
                        // MTGImageView.
                        if (className.equals(decodeName((android.os.Process.myPid() >> 22) + 12, 1024 - View.MeasureSpec.getMode(0),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            index = 50;
                            break resolve;
                        }
                        break;
                    case 824636291:
                        {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // The positive scroll friction subtracts 1 from the first literal,
                            // while complexToFloat(0) adds nothing. A match gives index 11,
                            // InterVideoOutListener.
                            if (className.equals(decodeName(22 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 195,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                                index = 11;
                                break resolve;
                            }
                            break;
                        }
                    case 830238336:
                        // The test maps a mismatch to 67 and a match to zero, so the body runs
                        // only on a match.
                        if ((!className.equals(decodeName(14 - (ViewConfiguration.getTouchSlop() >> 8), 1120 - Color.blue(0),
                                (char) Color.red(0)).intern()) ? 67 : zero) != 67) {
                            // countA becomes countB + 125 mod 128. With countB at 1, step is 126,
                            // which is even, so index 55 (MtgWallHandler) is returned and countA
                            // becomes 126. With countB at 0, step is 125, which is odd, giving
                            // index 48 (AppReceiver) and a countA of 125.
                            int step = countB + 125;
                            countA = step % 128;
                            if (step % 2 != 0) {
                                index = 48;
                                break resolve;
                            }
                            index = 55;
                            break resolve;
                        }
                        break;
                    case 849576491:
                        {
                            int count = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The signs of elapsedRealtime and getPackedPositionForChild(0, 0)
                            // move the start and char literals. A match gives index 33,
                            // MintegralAdActivity.
                            if (className.equals(decodeName(count, 699 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (28225
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                    .intern())) {
                                index = 33;
                                break resolve;
                            }
                            break;
                        }
                    case 879499863:
                        {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // The sign of getGlobalActionKeyTimeout is added to 49, and
                            // getOffsetAfter("", 0) supplies the char argument. A match gives
                            // index 70, MintegralVideoView.
                            if (className.equals(decodeName((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 49, 1450 - Color.argb(0, 0, 0, 0), (char) TextUtils.getOffsetAfter("", 0))
                                    .intern())) {
                                index = 70;
                                break resolve;
                            }
                            break;
                        }
                    case 888727913:
                        {
                            int count = 19 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The zoom timeout sign minus 1 becomes the char argument, and the
                            // positive scroll friction reduces the start literal. A match gives
                            // index 1, MIntegralSDKFactory.
                            if (className.equals(decodeName(count, 35 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1))
                                    .intern())) {
                                index = 1;
                                break resolve;
                            }
                            break;
                        }
                    case 892841421:
                        {
                            int count = 11 - (android.os.Process.myPid() >> 22);
                            int start = View.resolveSizeAndState(0, 0, 0) + 928;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // The myPid shift and resolveSizeAndState(0, 0, 0) fix the integer
                            // arguments. A match gives index 45, BrowserView, shared with index
                            // 46.
                            if (className.equals(decodeName(count, start,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 30879)).intern())) {
                                index = 45;
                                break resolve;
                            }
                            break;
                        }
                    case 897829864:
                        // A match gives index 63, the BaseWebView from the mtgjscommon package,
                        // shared with index 64.
                        if (className.equals(decodeName(11 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                1238 - TextUtils.indexOf("", "", 0), (char) (KeyEvent.normalizeMetaState(0) + 2605))
                                .intern())) {
                            index = 63;
                            break resolve;
                        }
                        break;
                    case 923005467:
                        // getMirror('0') returns the digit's own code, which is added to 5. The
                        // equals result is compared with 0 through the 1-or-zero conversion. A
                        // match gives index 2, MTGRewardVideoActivity.
                        if ((className.equals(decodeName((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22,
                                AndroidCharacter.getMirror('0') + 5,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()) ? 1 : zero) != 0) {
                            index = 2;
                            break resolve;
                        }
                        break;
                    case 963675317:
                        // getOffsetBefore("", 0) and lastIndexOf on an empty string supply fixed
                        // offsets. A match gives index 19, MTGBannerWebView.
                        if (className.equals(decodeName(TextUtils.getOffsetBefore("", 0) + 50, TextUtils.lastIndexOf("", '0', 0) + 369,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                            index = 19;
                            break resolve;
                        }
                        break;
                    case 985183301:
                        // A match gives index 93, the mtgsignalcommon BaseWebView, the same class
                        // as index 92.
                        if (className.equals(decodeName((android.os.Process.myPid() >> 22) + 51,
                                2273 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) (TextUtils.lastIndexOf("", '0') + 37702)).intern())) {
                            index = 93;
                            break resolve;
                        }
                        break;
                    case 989671232:
                        // getMirror('0') is added to the start literal, and the key-code shift is
                        // subtracted from the char literal. A match gives index 73,
                        // MintegralNativeEndCardView.
                        if (className.equals(decodeName(26 - KeyEvent.getDeadChar(0, 0), AndroidCharacter.getMirror('0') + 1532,
                                (char) (16368 - (KeyEvent.getMaxKeyCode() >> 16))).intern())) {
                            index = 73;
                            break resolve;
                        }
                        break;
                    case 1014009286:
                        {
                            int count = 21 - KeyEvent.keyCodeFromString("");
                            int start = 1663 - TextUtils.indexOf("", '0');
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // The zoom or global timeout sign minus 1 forms the char argument. A
                            // match gives index 75, MintegralClickCTAView.
                            if (className.equals(decodeName(count, start,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1)).intern())) {
                                index = 75;
                                break resolve;
                            }
                            break;
                        }
                    case 1027072306:
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (className.equals(decodeName(37 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    316 - View.resolveSizeAndState(0, 0, 0),
                                    (char) (3380 - KeyEvent.keyCodeFromString(""))).intern())) {
                                // This is the only match that leaves the block without assigning.
                                // index keeps its initial 17, and the lookup returns
                                // MTGBannerView.
                                break resolve;
                            }
                            break;
                        }
                    case 1074855404:
                        {
                            int count = 21 - View.resolveSize(0, 0);
                            int start = 2120 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The sign of getZoomControlsTimeout is subtracted from the char
                            // literal. A match gives index 87, MintegralPlayableView.
                            if (className.equals(decodeName(count, start,
                                    (char) (34568 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .intern())) {
                                index = 87;
                                break resolve;
                            }
                            break;
                        }
                    case 1079743836:
                        // TextUtils.indexOf on empty strings and the pressed-state shift leave the
                        // first two literals unchanged. A match gives index 89,
                        // OnMTGMediaViewListener.
                        if (className.equals(decodeName(TextUtils.indexOf("", "", 0) + 22,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 2194,
                                (char) (android.os.Process.getGidForName("") + 1)).intern())) {
                            index = 89;
                            break resolve;
                        }
                        break;
                    case 1090486275:
                        // The code of '0' is subtracted from 100 as an ordinary integer. A match
                        // gives index 68, MTGAlertDialog, shared with index 67.
                        if (className.equals(decodeName(100 - AndroidCharacter.getMirror('0'),
                                1380 - View.resolveSizeAndState(0, 0, 0),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 19629)).intern())) {
                            index = 68;
                            break resolve;
                        }
                        break;
                    case 1138147458:
                        {
                            int count = 19 - Gravity.getAbsoluteGravity(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // The group sign is subtracted from 1153, and the equals result is
                            // checked through the 1-or-zero conversion. A match gives index 57,
                            // MtgBidCommonHandler.
                            if ((className.equals(decodeName(count,
                                    1153 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 1 : zero) != 0) {
                                index = 57;
                                break resolve;
                            }
                            break;
                        }
                    case 1139753057:
                        // Color.argb and Color.red of zero and getTrimmedLength("") leave the
                        // literals unchanged. A match gives index 44, BaseFragment.
                        if (className.equals(decodeName(12 - Color.argb(0, 0, 0, 0), 916 - Color.red(0),
                                (char) (TextUtils.getTrimmedLength("") + 64493)).intern())) {
                            index = 44;
                            break resolve;
                        }
                        break;
                    case 1163838042:
                        {
                            int count = 11 - (byte) KeyEvent.getModifierMetaStateMask();
                            int start = 542 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // The low byte of the modifier mask is subtracted from 11. A match
                            // gives index 25, WallFragment, the same class as index 26.
                            if (className.equals(decodeName(count, start,
                                    (char) (51066
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                    .intern())) {
                                index = 25;
                                break resolve;
                            }
                            break;
                        }
                    case 1164173445:
                        // equals picks 72 or 49, and only 72, which means a match, passes. The
                        // result is index 95, the mtgsignalcommon WindVaneWebView.
                        if ((className.equals(decodeName(59 - Color.red(0), 2345 - Color.green(0),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()) ? 72 : 49) != 49) {
                            index = 95;
                            break resolve;
                        }
                        break;
                    case 1194888483:
                        {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14;
                            int start = 667 - ExpandableListView.getPackedPositionChild(0L);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // The sign of uptimeMillis is added to 14, and the sign of
                            // elapsedRealtime minus 1 forms the char argument. A match gives index
                            // 31, TabListFragment.
                            if (className.equals(decodeName(count, start,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)).intern())) {
                                index = 31;
                                break resolve;
                            }
                            break;
                        }
                    case 1253985693:
                        {
                            int count = ExpandableListView.getPackedPositionChild(0L) + 26;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (className.equals(decodeName(count, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 822,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)).intern())) {
                                // On a match, countA becomes countB + 119 mod 128. With countB at
                                // 1, that is 120. The result is index 39,
                                // ImpressionCampaignExModel.
                                int step = countB + 119;
                                countA = step % 128;
                                int parity = step % 2;
                                index = 39;
                                break resolve;
                            }
                            break;
                        }
                    case 1297340448:
                        {
                            int count = (byte) KeyEvent.getModifierMetaStateMask() + 21;
                            int start = View.getDefaultSize(0, 0) + 283;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // The low byte of the modifier mask is added to 21, and the char
                            // argument is 1 minus the sign of the global action key timeout. A
                            // match gives index 15, InterstitialListener.
                            if (className.equals(decodeName(count, start,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .intern())) {
                                index = 15;
                                break resolve;
                            }
                            break;
                        }
                    case 1306792763:
                        {
                            float length = PointF.length(0.0F, 0.0F);
                            // The zero length of a zero vector leaves 27 unchanged, and getMode(0)
                            // supplies the char argument. A match gives index 21,
                            // MTGInterstitialVideoHandler.
                            if (className.equals(decodeName(27 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    TextUtils.indexOf("", "") + 440, (char) View.MeasureSpec.getMode(0)).intern())) {
                                index = 21;
                                break resolve;
                            }
                            break;
                        }
                    case 1331885131:
                        {
                            float minVolume = AudioTrack.getMinVolume();
                            // The myTid shift follows the same range rule as the myPid shift. A
                            // match gives index 58, LoadingActivity.
                            if (className.equals(decodeName(15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    1172 - (android.os.Process.myTid() >> 22),
                                    (char) (43601 - TextUtils.indexOf("", ""))).intern())) {
                                index = 58;
                                break resolve;
                            }
                            break;
                        }
                    case 1355875652:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // complexToFloat(0) and getDefaultSize(0, 0) add nothing. A match
                            // gives index 66, the mtgjscommon WindVaneWebView.
                            if (className.equals(decodeName((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 55,
                                    View.getDefaultSize(0, 0) + 1311,
                                    (char) (59833 - (ViewConfiguration.getEdgeSlop() >> 16))).intern())) {
                                index = 66;
                                break resolve;
                            }
                            break;
                        }
                    case 1357502028:
                        // The key-repeat and scroll-bar shifts add nothing for values below 65536.
                        // A match gives index 49, CommonJumpLoader.
                        if (className.equals(decodeName((ViewConfiguration.getKeyRepeatDelay() >> 16) + 16,
                                1008 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                            index = 49;
                            break resolve;
                        }
                        break;
                    case 1448823153:
                        if (className.equals(decodeName((ViewConfiguration.getEdgeSlop() >> 16) + 16,
                                android.os.Process.getGidForName("") + 96,
                                (char) (TextUtils.indexOf("", '0', 0) + 34842)).intern())) {
                            // On a match, countA becomes countB + 125 mod 128, which is 126 when
                            // countB is 1. The result is index 4, AbstractActivity, regardless of
                            // parity.
                            int step = countB + 125;
                            countA = step % 128;
                            int parity = step % 2;
                            index = 4;
                            break resolve;
                        }
                        break;
                    case 1491724830:
                        // getDeadChar(0, 0) has no accent to combine and getDefaultSize(0, 0) is
                        // 0, so neither changes its literal. A match gives index 42, WallView.
                        if (className.equals(decodeName(KeyEvent.getDeadChar(0, 0) + 37, 867 - View.getDefaultSize(0, 0),
                                (char) (TextUtils.indexOf("", "", 0, 0) + 60297)).intern())) {
                            index = 42;
                            break resolve;
                        }
                        break;
                    case 1505622627:
                        {
                            int count = (ViewConfiguration.getPressedStateDuration() >> 16) + 16;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            // currentThreadTimeMillis is compared with -1 rather than 0, so the
                            // sign term is 1 for any reading of zero or more, including a thread
                            // that has not yet used CPU time. A match gives index 90,
                            // BannerAdListener.
                            if (className.equals(decodeName(count,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2215,
                                    (char) (32224 - android.os.Process.getGidForName(""))).intern())) {
                                index = 90;
                                break resolve;
                            }
                            break;
                        }
                    case 1541095059:
                        if (className.equals(decodeName(21 - KeyEvent.normalizeMetaState(0), 717 - View.combineMeasuredStates(0, 0),
                                (char) TextUtils.getCapsMode("", 0, 0)).intern())) {
                            // On a match, countA becomes countB + 57 mod 128. If step is even,
                            // index 34 (BottomRefreshListView) is returned; if it is odd, index 43
                            // (CampaignUnit) is returned. With countB at 1, step is 58, so the
                            // result is index 34 and countA becomes 58.
                            int step = countB + 57;
                            countA = step % 128;
                            if ((step % 2 != 0 ? 1 : zero) != 1) {
                                index = 34;
                                break resolve;
                            }
                            index = 43;
                            break resolve;
                        }
                        break;
                    case 1607057168:
                        // Color.alpha(0) adds nothing to the first literal. A match gives index
                        // 48, AppReceiver, the same class as the odd branch of the countB + 125
                        // case.
                        if (className.equals(decodeName(Color.alpha(0) + 11, 997 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                            index = 48;
                            break resolve;
                        }
                        break;
                    case 1659288939:
                        // 48 minus getMirror('0') is 0, because the digit is its own mirror. A
                        // match gives index 38, WallService.
                        if (className.equals(decodeName(11 - TextUtils.indexOf("", "", 0, 0), 812 - TextUtils.indexOf("", ""),
                                (char) (48 - AndroidCharacter.getMirror('0'))).intern())) {
                            index = 38;
                            break resolve;
                        }
                        break;
                    case 1704806948:
                        {
                            int count = 14 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // getGravity and the timeout sign fill the char and start arguments. A
                            // match gives index 67, MTGAlertDialog.
                            if (className.equals(decodeName(count,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1365,
                                    (char) Gravity.getAbsoluteGravity(0, 0)).intern())) {
                                index = 67;
                                break resolve;
                            }
                            break;
                        }
                    case 1746536452:
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // The zoom timeout sign is subtracted from 48, and
                            // getPackedPositionType(0L) is added to the char literal. A match
                            // gives index 64, the mtgjscommon BaseWebView.
                            if (className.equals(decodeName(48 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1249,
                                    (char) (ExpandableListView.getPackedPositionType(0L) + 19258)).intern())) {
                                index = 64;
                                break resolve;
                            }
                            break;
                        }
                    case 1792690910:
                        if (className.equals(decodeName((byte) KeyEvent.getModifierMetaStateMask() + 23,
                                ExpandableListView.getPackedPositionType(0L) + 418,
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 2790)).intern())) {
                            // On a match, countA becomes countB + 7 mod 128, which is 8 when
                            // countB is 1. The result is index 20, MTGInterstitialHandler. The
                            // getJumpTapTimeout shift in the char argument is zero for values
                            // below 65536.
                            int step = countB + 7;
                            countA = step % 128;
                            int parity = step % 2;
                            index = 20;
                            break resolve;
                        }
                        break;
                    case 1884374718:
                        // axisFromString("") and combineMeasuredStates(0, 0) give fixed offsets. A
                        // match gives index 22, MTGRewardVideoHandler.
                        if (className.equals(decodeName(MotionEvent.axisFromString("") + 22, View.combineMeasuredStates(0, 0) + 467,
                                (char) (31430 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern())) {
                            index = 22;
                            break resolve;
                        }
                        break;
                    case 1991923194:
                        // getDeadChar(0, 0) and Color.red(0) add nothing. A match gives index 54,
                        // RoverCampaignUnit.
                        if (className.equals(decodeName(17 - KeyEvent.getDeadChar(0, 0), Color.red(0) + 1103,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                            index = 54;
                            break resolve;
                        }
                        break;
                    case 2004707743:
                        {
                            float length = PointF.length(0.0F, 0.0F);
                            // The zero vector length and two zero shifts leave the literals
                            // unchanged. A match gives index 78, MintegralBaseView.
                            if (className.equals(decodeName(49 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    1755 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                                index = 78;
                                break resolve;
                            }
                            break;
                        }
                    case 2038381641:
                        {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The positive scroll friction and uptime signs shift the first two
                            // literals by one each. A match gives index 32, ShuffleFragment.
                            if (className.equals(decodeName((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14,
                                    684 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 14036)).intern())) {
                                index = 32;
                                break resolve;
                            }
                            break;
                        }
                    case 2095560678:
                        {
                            int count = 12 - View.getDefaultSize(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // The zero complexToFraction sign and the myTid shift leave their
                            // literals unchanged. A match gives index 62, BidResponsed.
                            if (className.equals(decodeName(count,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1226,
                                    (char) (42610 - (android.os.Process.myTid() >> 22))).intern())) {
                                index = 62;
                                break resolve;
                            }
                            break;
                        }
                    case 2118015322:
                        {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            if (className.equals(decodeName(43 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 939,
                                    (char) Gravity.getAbsoluteGravity(0, 0)).intern())) {
                                // On a match, countB becomes countA + 123 mod 128, which is 123
                                // when countA is 0. The result is index 46, BrowserView,
                                // regardless of parity.
                                int step = countA + 123;
                                countB = step % 128;
                                int parity = step % 2;
                                index = 46;
                                break resolve;
                            }
                            break;
                        }
                    // Any hash not listed lands here and, like a failed equals, reaches the null
                    // path.
                    default:
                        break;
                }
                // This marks the name as unknown. -1 matches no case in the switch below, so its
                // default returns null.
                index = -1;
            }
            // Turns the chosen index into a class literal. Cases paired with no return between
            // them share one return, so different names can resolve to the same class.
            switch (index) {
                case 0:
                    return MTGConfiguration.class;
                case 1:
                    return MIntegralSDKFactory.class;
                case 2:
                    return MTGRewardVideoActivity.class;
                case 3:
                    return VideoWebViewActivity.class;
                case 4:
                    return AbstractActivity.class;
                case 5:
                    return com.mintegral.msdk.video.js.activity.AbstractJSActivity.class;
                case 6:
                    return MTGActivity.class;
                case 7:
                    return MTGCommonActivity.class;
                case 8:
                    return MTGAuthorityActivity.class;
                case 9:
                    return com.mintegral.msdk.out.Campaign.class;
                case 10:
                    return com.mintegral.msdk.base.entity.CampaignEx.class;
                case 11:
                    return com.mintegral.msdk.videocommon.listener.InterVideoOutListener.class;
                case 12:
                    return com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener.class;
                case 13:
                    return com.mintegral.msdk.out.RewardVideoListener.class;
                case 14:
                    return MTGInterstitialActivity.class;
                case 15:
                    return com.mintegral.msdk.out.InterstitialListener.class;
                // 16 is reached by one name, and 17 is the initial value kept by the matched
                // branch that assigns nothing.
                case 16:
                case 17:
                    return MTGBannerView.class;
                case 18:
                case 19:
                    return MTGBannerWebView.class;
                case 20:
                    return MTGInterstitialHandler.class;
                case 21:
                    return MTGInterstitialVideoHandler.class;
                case 22:
                    return MTGRewardVideoHandler.class;
                case 23:
                    return MTGBidInterstitialVideoHandler.class;
                case 24:
                    return MTGBidRewardVideoHandler.class;
                case 25:
                case 26:
                    return WallFragment.class;
                case 27:
                    return com.mintegral.msdk.out.NativeListener.class;
                case 28:
                    return com.mintegral.msdk.out.NativeListener.NativeTrackingListener.class;
                case 29:
                    return com.mintegral.msdk.out.NativeListener.NativeAdListener.class;
                case 30:
                    return AppWallTrackingListener.class;
                case 31:
                    return TabListFragment.class;
                case 32:
                    return ShuffleFragment.class;
                case 33:
                    return MintegralAdActivity.class;
                case 34:
                    return BottomRefreshListView.class;
                case 35:
                    return TabPageIndicator.class;
                case 36:
                case 37:
                    return WallViewPager.class;
                case 38:
                    return WallService.class;
                case 39:
                    return ImpressionCampaignExModel.class;
                case 40:
                    return TabListView.class;
                case 41:
                case 42:
                    return WallView.class;
                case 43:
                    return com.mintegral.msdk.base.entity.CampaignUnit.class;
                case 44:
                    return com.mintegral.msdk.base.fragment.BaseFragment.class;
                case 45:
                case 46:
                    return com.mintegral.msdk.base.webview.BrowserView.class;
                case 47:
                    return com.mintegral.msdk.base.webview.WebViewFragment.class;
                case 48:
                    return AppReceiver.class;
                case 49:
                    return com.mintegral.msdk.click.CommonJumpLoader.class;
                case 50:
                case 51:
                    return MTGImageView.class;
                case 52:
                    return MIntegralSDK.class;
                case 53:
                    return MIntegralConstans.class;
                case 54:
                    return RoverCampaignUnit.class;
                case 55:
                    return MtgWallHandler.class;
                case 56:
                    return MTGOfferWallHandler.class;
                case 57:
                    return MtgBidCommonHandler.class;
                case 58:
                    return com.mintegral.msdk.out.LoadingActivity.class;
                case 59:
                    return com.mintegral.msdk.out.IDownloadListener.class;
                case 60:
                    return com.mintegral.msdk.interstitial.jscommon.interstitial.class;
                case 61:
                    return BidManager.class;
                case 62:
                    return BidResponsed.class;
                case 63:
                case 64:
                    return com.mintegral.msdk.mtgjscommon.base.BaseWebView.class;
                case 65:
                case 66:
                    return com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView.class;
                case 67:
                case 68:
                    return MTGAlertDialog.class;
                case 69:
                case 70:
                    return MintegralVideoView.class;
                case 71:
                case 72:
                    return MintegralVastEndCardView.class;
                case 73:
                case 74:
                    return MintegralNativeEndCardView.class;
                case 75:
                case 76:
                    return MintegralClickCTAView.class;
                case 77:
                case 78:
                    return MintegralBaseView.class;
                case 79:
                case 80:
                    return MintegralClickMiniCardView.class;
                case 81:
                case 82:
                    return MintegralContainerView.class;
                case 83:
                case 84:
                    return MintegralH5EndCardView.class;
                case 85:
                case 86:
                    return MintegralLandingPageView.class;
                case 87:
                case 88:
                    return MintegralPlayableView.class;
                case 89:
                    return OnMTGMediaViewListener.class;
                case 90:
                    return com.mintegral.msdk.out.BannerAdListener.class;
                case 91:
                    return com.mintegral.msdk.video.signal.activity.AbstractJSActivity.class;
                case 92:
                case 93:
                    return com.mintegral.msdk.mtgsignalcommon.base.BaseWebView.class;
                case 94:
                case 95:
                    return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
                case 96:
                case 97:
                    return DomainMTGCommonActivity.class;
                // Covers -1 and any index that no branch assigns. Callers receive null for unknown
                // names and must check for it.
                default:
                    return null;
            }
        }

        /*
         * Builds a table that maps decoded string keys to handlers, which read values from Mintegral ad
         * objects: the SDK instance, a reward video activity's campaign, campaign fields, and a banner
         * view's listener. createMethodMap is the entry point. Each key comes from decode, which reads a
         * slice of encodedChars under SharedObject.lock. Each handler unpacks its positional List<Object>
         * arguments and forwards them to a static accessor. Every static method also advances the shared
         * counters stepCount and stepResult, so the branches these methods take depend on the order of
         * earlier calls.
         */
        @Override
        final Map<String, MethodHandler> createMethodMap() {
            Map<String, MethodHandler> hashMap = new HashMap<>();
            // The key's length and table offset are computed from platform values before the call,
            // and passed to decode together with the char mask.
            int ii = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int i = 2478 - (ViewConfiguration.getEdgeSlop() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The mask char is 35934 plus the sign of the zoom controls timeout (-1, 0 or 1), so
            // the mask shifts by one with that sign.
            hashMap.put(decodeName(ii, i, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 35934))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.getMIntegralSdk();
                }
            });
            int measureSpec = 13 - View.MeasureSpec.getSize(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            hashMap.put(decodeName(measureSpec, 2493 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (char) View.getDefaultSize(0, 0)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    // Expects a MTGRewardVideoActivity at index 0. An empty list throws
                    // IndexOutOfBoundsException, and an element of another type throws
                    // ClassCastException.
                    return AdStateHolder.getCampaign((MTGRewardVideoActivity) list.get(0));
                }
            });
            hashMap.put(decodeName(14 - (ViewConfiguration.getTouchSlop() >> 8), 2506 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (char) ((android.os.Process.myTid() >> 22) + 35054)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    // This handler and the other com.mintegral.msdk.base.entity.CampaignEx handlers all read index 0 only. Any
                    // extra list elements are ignored.
                    return AdStateHolder.getIconUrl((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            hashMap.put(decodeName(Color.blue(0) + 11, 2520 - Color.argb(0, 0, 0, 0),
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 41944)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.getAdvId((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            hashMap.put(decodeName(Color.green(0) + 11, View.MeasureSpec.getSize(0) + 2531, (char) (6163 - View.resolveSize(0, 0)))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.getAdType((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            hashMap.put(decodeName((ViewConfiguration.getScrollBarSize() >> 8) + 11,
                    ExpandableListView.getPackedPositionGroup(0L) + 2542,
                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57118)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.getId((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            int maximumFlingVelocity = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int keyRepeatTimeout = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2553;
            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            // The mask here is the timeout's sign minus 1 cast to char. A zero timeout gives mask
            // -1, which wraps to 0xFFFF, while a positive timeout gives 0.
            hashMap.put(decodeName(maximumFlingVelocity, keyRepeatTimeout, (char) ((zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) - 1))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.getNativeVideoTracking((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            int indexOf = 7 - TextUtils.indexOf("", "");
            int tapTimeout2 = 2563 - (ViewConfiguration.getTapTimeout() >> 16);
            float complexToFloat2 = TypedValue.complexToFloat(0);
            hashMap.put(decodeName(indexOf, tapTimeout2, (char) ((complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) + 28909))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.getPackageName((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            int indexOf2 = 7 - TextUtils.indexOf("", '0');
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            hashMap.put(decodeName(indexOf2, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2570,
                    (char) (View.resolveSize(0, 0) + 32772)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.getImageUrl((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            hashMap.put(decodeName(TextUtils.getOffsetBefore("", 0) + 28, View.combineMeasuredStates(0, 0) + 2578,
                    (char) (TextUtils.lastIndexOf("", '0') + 1)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.getClickUrl((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            hashMap.put(decodeName(ImageFormat.getBitsPerPixel(0) + 24, TextUtils.getCapsMode("", 0, 0) + 2606,
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    // Needs two arguments: the banner view at index 0 and the listener at index 1.
                    // A one-element list fails at list.get(1) before anything is forwarded.
                    AdStateHolder.setBannerListener((MTGBannerView) list.get(0),
                            (com.mintegral.msdk.out.BannerAdListener) list.get(1));
                    // Registering a listener has no value to report, so the handler returns null.
                    return null;
                }
            });
            hashMap.put(decodeName(ImageFormat.getBitsPerPixel(0) + 10, 2629 - (ViewConfiguration.getTouchSlop() >> 8),
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.getLinkType((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            int i8 = stepCount + 67;
            // Reduces the sum modulo 128 into stepResult. For example, stepCount 1 gives 68, and
            // 68 % 128 is 68.
            stepResult = i8 % 128;
            int i9 = i8 % 2;
            return hashMap;
        }

        /**
         * Returns the SDK object from MIntegralSDKFactory.getMIntegralSDK(). The branch is picked
         * by the parity of stepCount + 59, and both arms fetch the same instance the same way.
         */
        private static Object getMIntegralSdk() {
            int i = stepCount + 59;
            stepResult = i % 128;
            com.mintegral.msdk.system.a mIntegralSDK;
            // Even sums take the else arm, odd sums this one. For example, stepCount 1 gives 60,
            // which is even, so the else arm runs.
            if ((i % 2 != 0 ? 0 : 1) != 1) {
                mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
                try {
                    int i1 = 14 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
            }
            return mIntegralSDK;
        }

        /**
         * Reads the campaign attached to the reward video activity. The activity must not be null,
         * because getCampaignEx is called on it directly.
         */
        private static com.mintegral.msdk.base.entity.CampaignEx getCampaign(MTGRewardVideoActivity activity) {
            int i = stepResult + 109;
            // Writes stepCount from stepResult, the reverse of createMethodMap, so the counters
            // keep feeding into each other across calls.
            stepCount = i % 128;
            int i1 = i % 2 == 0 ? 54 : 10;
            // The campaign is fetched before the parity check acts, so the getter call happens on
            // either branch.
            com.mintegral.msdk.base.entity.CampaignEx campaignEx = activity.getCampaignEx();
            if (i1 == 54) {
                try {
                    int i2 = 55 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i2 = stepCount + 57;
            stepResult = i2 % 128;
            int i3 = i2 % 2;
            return campaignEx;
        }

        /**
         * Returns the campaign's package name after moving the counters through two steps:
         * stepCount + 111 into stepResult, then stepResult + 61 into stepCount.
         */
        private static String getPackageName(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = stepCount + 111;
            stepResult = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
            String packageName = campaignEx.getPackageName();
            if (i1 == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i2 = stepResult + 61;
            stepCount = i2 % 128;
            int i3 = i2 % 2;
            return packageName;
        }

        /**
         * Returns the campaign's click URL. Two parity checks on stepResult decide which path is
         * followed before the value is returned.
         */
        private static String getClickUrl(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = stepResult + 67;
            stepCount = i % 128;
            int i1 = i % 2 == 0 ? 7 : 45;
            String clickURL = campaignEx.getClickURL();
            if (i1 != 45) {
                try {
                    ((AdStateHolder) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i2 = stepResult + 5;
            stepCount = i2 % 128;
            // An odd stepResult + 5 returns the URL directly. For example, stepResult 68 gives 73,
            // which is odd, so the value comes back at once.
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                return clickURL;
            }
            try {
                ((AdStateHolder) null).superHashCode();
                return clickURL;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Returns the campaign's link type as an int. The two counter updates here do not change
         * which path runs.
         */
        private static int getLinkType(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = stepCount + 85;
            stepResult = i % 128;
            int i1 = i % 2;
            int linkType = campaignEx.getLinkType();
            int i2 = stepCount + 79;
            stepResult = i2 % 128;
            int i3 = i2 % 2;
            return linkType;
        }

        /**
         * Returns the campaign's image URL. The counter steps are 33 from stepResult and 121 from
         * stepCount.
         */
        private static String getImageUrl(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = stepResult + 33;
            stepCount = i % 128;
            int i1 = i % 2;
            String imageUrl = campaignEx.getImageUrl();
            int i2 = stepCount + 121;
            stepResult = i2 % 128;
            int i3 = i2 % 2;
            return imageUrl;
        }

        /**
         * Returns the campaign's icon URL, with the same kind of two-step counter update as the
         * other plain getters.
         */
        private static String getIconUrl(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = stepCount + 71;
            stepResult = i % 128;
            int i1 = i % 2;
            String iconUrl = campaignEx.getIconUrl();
            int i2 = stepResult + 11;
            stepCount = i2 % 128;
            int i3 = i2 % 2;
            return iconUrl;
        }

        /**
         * Returns the campaign's ad type. Unlike most getters, it updates only stepResult and
         * leaves stepCount unchanged.
         */
        private static int getAdType(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = stepCount + 45;
            stepResult = i % 128;
            int i1 = i % 2 != 0 ? 16 : 3;
            int adType = campaignEx.getAdType();
            if (i1 == 16) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return adType;
        }

        /**
         * Returns the campaign id. Its path depends on the parity of stepResult + 1, computed
         * after the id has been read.
         */
        private static String getId(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = stepResult + 25;
            stepCount = i % 128;
            int i1 = i % 2;
            String id = campaignEx.getId();
            int i2 = stepResult + 1;
            stepCount = i2 % 128;
            if ((i2 % 2 == 0 ? 49 : 81) != 49) {
                return id;
            }
            try {
                int i3 = 79 / 0;
                return id;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Returns the advertiser id. The path depends on whether stepCount + 125 is odd; an odd
         * sum selects marker 62.
         */
        private static String getAdvId(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = stepCount + 27;
            stepResult = i % 128;
            int i1 = i % 2;
            String advId = campaignEx.getAdvId();
            int i2 = stepCount + 125;
            stepResult = i2 % 128;
            if ((i2 % 2 != 0 ? 62 : 8) != 62) {
                return advId;
            }
            try {
                int i3 = 10 / 0;
                return advId;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        /**
         * Returns the native video tracking string. The value is read once and returned on both
         * paths.
         */
        private static String getNativeVideoTracking(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = stepCount + 87;
            stepResult = i % 128;
            int i1 = i % 2;
            String nativeVideoTrackingString = campaignEx.getNativeVideoTrackingString();
            int i2 = stepResult + 1;
            stepCount = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 10 / 0;
                    return nativeVideoTrackingString;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return nativeVideoTrackingString;
        }

        /**
         * Registers the listener on the banner view and returns nothing. The view must be
         * non-null, and the listener is passed through as given.
         */
        private static void setBannerListener(MTGBannerView mTGBannerView, com.mintegral.msdk.out.BannerAdListener bannerAdListener) {
            int i = stepResult + 123;
            stepCount = i % 128;
            int i1 = i % 2 == 0 ? 54 : 85;
            mTGBannerView.setBannerAdListener(bannerAdListener);
            if (i1 == 54) {
                try {
                    ((AdStateHolder) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i2 = stepCount + 3;
            stepResult = i2 % 128;
            int i3 = i2 % 2;
        }

        // Decodes a run of the encoded character table into a string.
        private static String decodeName(int i, int i2, char c) {
            String s;
            // The loop index lives in the shared SharedObject.position, so the lock keeps
            // concurrent decodes from moving each other's index.
            synchronized (SharedObject.lock) {
                char[] cArr = new char[i];
                // Reset on entry, because the previous call leaves the index at its old length.
                SharedObject.position = 0;
                while (SharedObject.position < i) {
                    // The XOR is computed as a long and then narrowed to int and char, so only the
                    // low 16 bits of the product term survive.
                    cArr[SharedObject.position] = (char) (int) (encodedChars[SharedObject.position + i2] ^ SharedObject.position * xorFactor ^ c);
                    SharedObject.position++;
                }
                s = new String(cArr);
            }
            return s;
        }

        /**
         * Returns the hash code from the superclass chain, bypassing any override in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
