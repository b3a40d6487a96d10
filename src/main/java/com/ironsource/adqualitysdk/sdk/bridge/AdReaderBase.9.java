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

/**
 * Abstract base whose only shown content is the nested AdStateHolder. AdStateHolder overrides a
 * package-private classForName that is declared higher in the hierarchy, reached through
 * AdapterBase.
 */
public abstract class AdReaderBase extends AdapterBase {
    private static long key;
    private static int stateIndex;

    /**
     * Final nested subclass that supplies the lookup. It has no instance fields, so all instances
     * share the same static counters, and the same sequence of calls gives the same results
     * whichever instance handles them.
     */
    public static final class AdStateHolder extends AdReaderBase {
        private static long decodeMultiplier;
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
    }
}
