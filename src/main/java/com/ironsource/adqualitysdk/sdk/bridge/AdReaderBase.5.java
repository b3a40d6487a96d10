/*
 * Builds a lookup table that maps string keys to handlers which read single values out of ad
 * objects (CampaignEx, MBridgeIds, RewardInfo) and attach a BannerAdListener to an MBBannerView.
 * AdFieldReader overrides createHandlers from AdapterBase and fills a fresh HashMap. Each key is
 * the interned result of decodeString, and each value is an anonymous MethodHandler. A caller
 * picks a handler by key and passes an argument list. The handler casts the leading arguments to
 * the expected type, forwards them to a static method on AdFieldReader and never touches the
 * CommandCallback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The nested AdFieldReader is the concrete subclass that supplies the handler table; this outer
 * class adds static fields on top of AdapterBase.
 */
public abstract class AdReaderBase extends AdapterBase {
    private static long key;
    private static int stateIndex = 1;
    private static char xorKey = '\u4346';
    private static int baseIndex;

    /**
     * Being a static nested class, it is created without an outer AdReaderBase instance, and being
     * final it cannot be subclassed again.
     */
    public static final class AdFieldReader extends AdReaderBase {
        private static int count;
        private static int counterA = 1;
        private static char[] keyChars;

        @Override
        final Map<String, MethodHandler> createHandlers() {
            Map<String, MethodHandler> handlers = new HashMap<>();
            // Each decodeString argument is arithmetic on Android calls whose result is fixed for
            // these inputs. MeasureSpec.getMode(0) is 0, and a tap timeout shifted right 16 bits
            // is 0 for any timeout under 65536 ms, so this call receives 15, 1700 and 61504.
            // intern() returns the canonical String instance for the text.
            handlers.put(decodeString(15 - View.MeasureSpec.getMode(0), 1700 - (ViewConfiguration.getTapTimeout() >> 16),
                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 61504)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // The argument list is never read, so an empty list works here.
                    return AdFieldReader.getSdkInstance();
                }
            });
            handlers.put(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14, Color.red(0) + 1715,
                    (char) (40852 - ExpandableListView.getPackedPositionType(0L))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // Needs at least one argument. An empty list throws IndexOutOfBoundsException,
                    // and a first element that is not a CampaignEx throws ClassCastException
                    // before the reader runs. The same precondition holds for every
                    // single-argument handler below, with the cast type shown in each.
                    return AdFieldReader.readCampaignId((CampaignEx) args.get(0));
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
            handlers.put(decodeString(12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), Color.blue(0) + 1729,
                    (char) (31369 - TextUtils.lastIndexOf("", '0', 0))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readLandingUrl((CampaignEx) args.get(0));
                }
            });
            // indexOf("", "", 0) is 0 because an empty needle matches at the start, giving offset
            // 1740. indexOf("", '0') is -1, so the char argument is -1 + 1 = 0.
            handlers.put(decodeString((ViewConfiguration.getTouchSlop() >> 8) + 11, 1740 - TextUtils.indexOf("", "", 0),
                    (char) (TextUtils.indexOf("", '0') + 1)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readSize((CampaignEx) args.get(0));
                }
            });
            int appIdLength = 11 - View.MeasureSpec.getSize(0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The nested conditional is a sign function: it gives -1, 0 or 1 for a negative, zero
            // or positive value. The same pattern recurs below, either added to or subtracted from
            // a base constant.
            handlers.put(decodeString(appIdLength, 1751 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (char) (TextUtils.getOffsetBefore("", 0) + 65347)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readAppId((CampaignEx) args.get(0));
                }
            });
            handlers.put(decodeString(9 - TextUtils.lastIndexOf("", '0', 0, 0),
                    1762 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readTrackingUrl((CampaignEx) args.get(0));
                }
            });
            // Color.alpha(0) extracts the top byte of 0, which is 0, so the char argument is
            // 61845.
            handlers.put(decodeString(TextUtils.getOffsetBefore("", 0) + 7, 1772 - (ViewConfiguration.getTouchSlop() >> 8),
                    (char) (Color.alpha(0) + 61845)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readVideoUrl((CampaignEx) args.get(0));
                }
            });
            // The window touch slop shifted right 8 bits is 0 for any slop below 256 pixels,
            // leaving a length of 23.
            int bannerListenerLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 23;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            handlers.put(decodeString(bannerListenerLength, 1780 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    (char) (40988 - MotionEvent.axisFromString(""))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // The only handler that takes two arguments: index 0 must be an MBBannerView
                    // and index 1 a BannerAdListener. A shorter list fails before the setter is
                    // called.
                    AdFieldReader.setBannerListener((MBBannerView) args.get(0), (BannerAdListener) args.get(1));
                    // Returns null, so a caller of this key always receives no value.
                    return null;
                }
            });
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis counts milliseconds since boot and is positive, so its sign is 1 and
            // the length is 10 - 1 = 9.
            handlers.put(decodeString(10 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1802,
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readCount((CampaignEx) args.get(0));
                }
            });
            int clickUrlLength = 15 - Color.alpha(0);
            int clickUrlOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1811;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The char argument is the sign of the packed child position plus 1, so it can only be
            // 0, 1 or 2.
            handlers.put(decodeString(clickUrlLength, clickUrlOffset, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readClickUrl((CampaignEx) args.get(0));
                }
            });
            handlers.put(decodeString(17 - (ViewConfiguration.getTouchSlop() >> 8), 1826 - View.getDefaultSize(0, 0),
                    (char) (13277 - TextUtils.lastIndexOf("", '0'))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readImpressionUrl((CampaignEx) args.get(0));
                }
            });
            int endCardUrlLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14;
            float maxVolume1 = AudioTrack.getMaxVolume();
            // Color.rgb(0, 0, 0) sets the alpha byte to 0xFF and yields -16777216, so the char
            // argument is -16777216 - (-16777216) = 0. The positive maximum volume makes the
            // offset 1843.
            handlers.put(decodeString(endCardUrlLength, (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 1842,
                    (char) (-16777216 - Color.rgb(0, 0, 0))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readEndCardUrl((CampaignEx) args.get(0));
                }
            });
            handlers.put(decodeString(12 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1857 - View.MeasureSpec.getMode(0),
                    (char) (TextUtils.lastIndexOf("", '0') + 1)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readRequestId((CampaignEx) args.get(0));
                }
            });
            handlers.put(decodeString(8 - View.MeasureSpec.makeMeasureSpec(0, 0), 1869 - Color.alpha(0),
                    (char) (android.os.Process.getGidForName("") + 53933)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readPackageName((CampaignEx) args.get(0));
                }
            });
            int appNameLength = Gravity.getAbsoluteGravity(0, 0) + 17;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            handlers.put(decodeString(appNameLength, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1877,
                    (char) (56895 - TextUtils.indexOf("", '0', 0, 0))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readAppName((CampaignEx) args.get(0));
                }
            });
            int timestampLength = TextUtils.lastIndexOf("", '0', 0, 0) + 14;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Color.blue(0) is the low byte of 0, so the char argument is 0.
            handlers.put(decodeString(timestampLength, 1895 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) Color.blue(0))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readTimestamp((CampaignEx) args.get(0));
                }
            });
            float maxVolume2 = AudioTrack.getMaxVolume();
            // indexOf("", '0', 0) is -1, so the char argument is -1 - (-1) = 0. The positive
            // maximum volume makes the length 1 + 8 = 9.
            handlers.put(decodeString((maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 8,
                    TextUtils.getCapsMode("", 0, 0) + 1907, (char) (-1 - TextUtils.indexOf("", '0', 0))).intern(),
                    new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readAppDescription((CampaignEx) args.get(0));
                }
            });
            handlers.put(decodeString(13 - (ViewConfiguration.getScrollDefaultDelay() >> 16), Gravity.getAbsoluteGravity(0, 0) + 1916,
                    (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readIconUrl((CampaignEx) args.get(0));
                }
            });
            int imageUrlLength = (ViewConfiguration.getScrollBarSize() >> 8) + 12;
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            handlers.put(decodeString(imageUrlLength, 1930 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1),
                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readImageUrl((CampaignEx) args.get(0));
                }
            });
            handlers.put(decodeString(TextUtils.getCapsMode("", 0, 0) + 10, android.os.Process.getGidForName("") + 1942,
                    (char) (ImageFormat.getBitsPerPixel(0) + 1)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readCreativeId((CampaignEx) args.get(0));
                }
            });
            handlers.put(decodeString(21 - Color.red(0), 1951 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (char) (62140 - (byte) KeyEvent.getModifierMetaStateMask())).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // This handler and the next cast their argument to MBridgeIds instead of
                    // CampaignEx, so a list built for the campaign handlers fails here with
                    // ClassCastException.
                    return AdFieldReader.readUnitId((MBridgeIds) args.get(0));
                }
            });
            handlers.put(decodeString(16 - TextUtils.getOffsetBefore("", 0), 1972 - View.combineMeasuredStates(0, 0),
                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readPlacementId((MBridgeIds) args.get(0));
                }
            });
            // Shifting the thread id right 22 bits leaves 0 unless the id reaches 4194304. Below
            // that, the length is 20.
            int completeViewLength = 20 - (android.os.Process.myTid() >> 22);
            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            handlers.put(decodeString(completeViewLength, (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 1988,
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // The last three reward handlers expect a RewardInfo as the first argument.
                    return AdFieldReader.isCompleteView((RewardInfo) args.get(0));
                }
            });
            int rewardNameLength = 13 - KeyEvent.normalizeMetaState(0);
            float maxVolume3 = AudioTrack.getMaxVolume();
            handlers.put(decodeString(rewardNameLength, 2009 - (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1),
                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23258)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readRewardName((RewardInfo) args.get(0));
                }
            });
            handlers.put(decodeString(TextUtils.indexOf("", "", 0) + 15, 2021 - KeyEvent.getDeadChar(0, 0),
                    (char) (9755 - Color.green(0))).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    return AdFieldReader.readRewardAmount((RewardInfo) args.get(0));
                }
            });
            float complexToFloat = TypedValue.complexToFloat(0);
            handlers.put(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 28,
                    2036 - View.getDefaultSize(0, 0),
                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 61432)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CommandCallback commandCallback) {
                    // Last registration; after it the map holds one entry per distinct decoded
                    // key.
                    return AdFieldReader.readCampaignData((CampaignEx) args.get(0));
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
    }
}
