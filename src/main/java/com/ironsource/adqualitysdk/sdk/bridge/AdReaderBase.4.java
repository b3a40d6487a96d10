/*
 * Turns a string key into the Class object of one of the ad SDK types imported above through a
 * two-stage lookup. resolveClass switches on the key's hashCode to pick one candidate branch,
 * which rebuilds its expected string through decode, confirms it with equals and records a small
 * index; a second switch then maps that index to a Class. Some branches also advance
 * AdFieldReader's two static counters, and for a few keys the counter's parity chooses the index,
 * so a result can depend on earlier calls. Keys with no branch, colliding keys whose text differs
 * and indexes with no mapping all return null.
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

/**
 * Abstract base extending AdapterBase; the nested AdFieldReader is the concrete reader whose
 * resolveClass override supplies the key-to-class lookup.
 */
public abstract class AdReaderBase extends AdapterBase {
    /**
     * Static values shared by every subclass and instance: mixIndex starts at 1, while mixState
     * and mixSeed start at Java's default of zero. resolveClass below reads none of them and uses
     * AdFieldReader's own counters instead.
     */
    private static int mixIndex = 1;
    private static int mixState;
    private static long mixSeed;

    /**
     * Static nested class, so it carries no outer AdReaderBase instance; being final, its
     * resolveClass cannot be overridden again, and its own statics are separate from the mix
     * fields above.
     */
    public static final class AdFieldReader extends AdReaderBase {
        /**
         * branchIndex and branchState form a counter pair kept in the range 0 to 127. A matching
         * branch that touches them reads one, adds a fixed step and stores the sum modulo 128 into
         * the other. Starting from branchIndex = 1, a match on hash -1058625022 computes 1 + 53 =
         * 54 and sets branchState to 54. Because both are static, every instance shares the same
         * pair, so one call's update shifts what later calls compute.
         */
        private static int branchIndex = 1;
        private static int branchState;
        /**
         * Static, so one character array and one seed serve every AdFieldReader instance;
         * encodedChars stays null until something assigns it.
         */
        private static char[] encodedChars;
        private static long charSeed;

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
    }
}
