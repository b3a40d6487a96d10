/*
 * Builds a table that maps decoded string keys to handlers, which read values from Mintegral ad
 * objects: the SDK instance, a reward video activity's campaign, campaign fields, and a banner
 * view's listener. createMethodMap is the entry point. Each key comes from decode, which reads a
 * slice of encodedChars under SharedObject.lock. Each handler unpacks its positional List<Object>
 * arguments and forwards them to a static accessor. Every static method also advances the shared
 * counters stepCount and stepResult, so the branches these methods take depend on the order of
 * earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdReaderBase extends AdapterBase {
    private static char outerKey = '\u4346';
    private static int outerStep;
    private static long outerFactor;

    public static final class AdStateHolder extends AdReaderBase {
        // Counters that drive the opaque branches below.
        private static int stepResult;
        /**
         * Starts at 1 and is rewritten modulo 128 by nearly every method, so it always stays in
         * 0..127 after the first update.
         */
        private static int stepCount = 1;
        // Encoded character table read by decode().
        private static char[] encodedChars;
        /**
         * Multiplied by the character index inside decode, so each position of a decoded run is
         * masked by a different value.
         */
        private static long xorFactor;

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
            hashMap.put(decode(ii, i, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 35934))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.accessMIntegralSdk();
                }
            });
            int measureSpec = 13 - View.MeasureSpec.getSize(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            hashMap.put(decode(measureSpec, 2493 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (char) View.getDefaultSize(0, 0)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    // Expects a MTGRewardVideoActivity at index 0. An empty list throws
                    // IndexOutOfBoundsException, and an element of another type throws
                    // ClassCastException.
                    return AdStateHolder.accessRewardCampaign((MTGRewardVideoActivity) list.get(0));
                }
            });
            hashMap.put(decode(14 - (ViewConfiguration.getTouchSlop() >> 8), 2506 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (char) ((android.os.Process.myTid() >> 22) + 35054)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    // This handler and the other CampaignEx handlers all read index 0 only. Any
                    // extra list elements are ignored.
                    return AdStateHolder.accessCampaignText307((CampaignEx) list.get(0));
                }
            });
            hashMap.put(decode(Color.blue(0) + 11, 2520 - Color.argb(0, 0, 0, 0),
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 41944)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.accessCampaignText310((CampaignEx) list.get(0));
                }
            });
            hashMap.put(decode(Color.green(0) + 11, View.MeasureSpec.getSize(0) + 2531, (char) (6163 - View.resolveSize(0, 0)))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.accessCampaignInt309((CampaignEx) list.get(0));
                }
            });
            hashMap.put(decode((ViewConfiguration.getScrollBarSize() >> 8) + 11,
                    ExpandableListView.getPackedPositionGroup(0L) + 2542,
                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57118)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.accessCampaignText308((CampaignEx) list.get(0));
                }
            });
            int maximumFlingVelocity = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int keyRepeatTimeout = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2553;
            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            // The mask here is the timeout's sign minus 1 cast to char. A zero timeout gives mask
            // -1, which wraps to 0xFFFF, while a positive timeout gives 0.
            hashMap.put(decode(maximumFlingVelocity, keyRepeatTimeout, (char) ((zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) - 1))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.accessCampaignText312((CampaignEx) list.get(0));
                }
            });
            int indexOf = 7 - TextUtils.indexOf("", "");
            int tapTimeout2 = 2563 - (ViewConfiguration.getTapTimeout() >> 16);
            float complexToFloat2 = TypedValue.complexToFloat(0);
            hashMap.put(decode(indexOf, tapTimeout2, (char) ((complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) + 28909))
                    .intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.accessCampaignText302((CampaignEx) list.get(0));
                }
            });
            int indexOf2 = 7 - TextUtils.indexOf("", '0');
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            hashMap.put(decode(indexOf2, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2570,
                    (char) (View.resolveSize(0, 0) + 32772)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.accessCampaignText305((CampaignEx) list.get(0));
                }
            });
            hashMap.put(decode(TextUtils.getOffsetBefore("", 0) + 28, View.combineMeasuredStates(0, 0) + 2578,
                    (char) (TextUtils.lastIndexOf("", '0') + 1)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.accessCampaignText304((CampaignEx) list.get(0));
                }
            });
            hashMap.put(decode(ImageFormat.getBitsPerPixel(0) + 24, TextUtils.getCapsMode("", 0, 0) + 2606,
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    // Needs two arguments: the banner view at index 0 and the listener at index 1.
                    // A one-element list fails at list.get(1) before anything is forwarded.
                    AdStateHolder.accessBannerListener((MTGBannerView) list.get(0),
                            (BannerAdListener) list.get(1));
                    // Registering a listener has no value to report, so the handler returns null.
                    return null;
                }
            });
            hashMap.put(decode(ImageFormat.getBitsPerPixel(0) + 10, 2629 - (ViewConfiguration.getTouchSlop() >> 8),
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> list, CommandCallback commandCallback) {
                    return AdStateHolder.accessCampaignInt303((CampaignEx) list.get(0));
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
        private static CampaignEx getCampaign(MTGRewardVideoActivity activity) {
            int i = stepResult + 109;
            // Writes stepCount from stepResult, the reverse of createMethodMap, so the counters
            // keep feeding into each other across calls.
            stepCount = i % 128;
            int i1 = i % 2 == 0 ? 54 : 10;
            // The campaign is fetched before the parity check acts, so the getter call happens on
            // either branch.
            CampaignEx campaignEx = activity.getCampaignEx();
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
        private static String getPackageName(CampaignEx campaignEx) {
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
        private static String getClickUrl(CampaignEx campaignEx) {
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
        private static int getLinkType(CampaignEx campaignEx) {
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
        private static String getImageUrl(CampaignEx campaignEx) {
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
        private static String getIconUrl(CampaignEx campaignEx) {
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
        private static int getAdType(CampaignEx campaignEx) {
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
        private static String getId(CampaignEx campaignEx) {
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
        private static String getAdvId(CampaignEx campaignEx) {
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
        private static String getNativeVideoTracking(CampaignEx campaignEx) {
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
        private static void setBannerListener(MTGBannerView mTGBannerView, BannerAdListener bannerAdListener) {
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
        private static String decode(int i, int i2, char c) {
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

        // Throws any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Returns the hash code from the superclass chain, bypassing any override in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
