/*
 * Static readers pull single fields out of MBridge SDK objects (CampaignEx campaign data,
 * MBridgeIds, RewardInfo) and attach a listener to an MBBannerView, returning whatever the SDK
 * getter returns when the method returns normally. Each reader also updates one of two shared
 * static counters, i and setBannerListener, by setting it to the other counter plus an odd
 * constant, taken modulo 128, so every call changes the state the next call starts from. Which
 * side-branches run depends on the parity of these sums and therefore on the order of earlier
 * calls. A synchronized decode method rebuilds strings from a character table using an XOR key.
 * SiblingReader declares its own counter pair and table fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Both nested readers extend this class and declare their own counter fields, so an unqualified
 * name such as i inside them refers to the nested field and shadows the base one.
 */
public abstract class AdReaderBase extends AdapterBase {
    private static int getCampaign = 1;
    private static char keyChar = '\u4346';
    private static int i;
    private static long keyLong;

    /*
     * Readers for MBridge SDK objects. The counter updates and the branches that
     * divide by zero or dereference null belong to the control-flow obfuscation.
     */
    public static final class AdFieldReader extends AdReaderBase {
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
     * Mirrors AdFieldReader's layout with its own counter pair and table fields, which shadow the
     * base class fields inside this class.
     */
    public static final class SiblingReader extends AdReaderBase {
        private static int remainder;
        /**
         * Starts at 1 like AdFieldReader.i, while remainder defaults to 0.
         */
        private static int counter = 1;
        private static char[] cipherChars;
        private static long cipherKey;
    }
}
