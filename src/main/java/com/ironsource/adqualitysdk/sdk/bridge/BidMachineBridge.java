/*
 * Makes a fixed set of ad SDK classes and accessors reachable by string name, for use through the
 * reflective bridge it extends. findClassByName maps a name to a class from the BidMachine, IAB
 * MRAID/VAST and adcom protobuf libraries. getMethodHandlers returns a map from names to handlers,
 * and each handler unpacks a positional argument list and calls one static helper. Every name that
 * is compared or used as a key is built at run time by decodeString from a char table and key that
 * the static initializer sets, so class initialization must succeed before any lookup works.
 * getSdkVersion reads a version value through ReflectionHelper and yields null when that fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.iab.mraid.MraidActivity;
import com.explorestack.iab.mraid.MraidDialogActivity;
import com.explorestack.iab.mraid.MraidInterstitial;
import com.explorestack.iab.mraid.MraidInterstitialListener;
import com.explorestack.iab.mraid.MraidView;
import com.explorestack.iab.mraid.MraidViewListener;
import com.explorestack.iab.vast.VastViewListener;
import com.explorestack.iab.vast.activity.VastActivity;
import com.explorestack.iab.vast.activity.VastView;
import com.explorestack.protobuf.adcom.Ad;

import io.bidmachine.AdContentType;
import io.bidmachine.AdFullScreenListener;
import io.bidmachine.AdListener;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdView;
import io.bidmachine.AdsType;
import io.bidmachine.BidMachine;
import io.bidmachine.BidMachineAd;
import io.bidmachine.CreativeFormat;
import io.bidmachine.FullScreenAd;
import io.bidmachine.ImageData;
import io.bidmachine.MediaAssetType;
import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;
import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;
import io.bidmachine.nativead.NativeAd;
import io.bidmachine.nativead.NativeListener;
import io.bidmachine.nativead.view.MediaView;
import io.bidmachine.nativead.view.NativeMediaView;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;
import io.bidmachine.richmedia.RichMediaListener;
import io.bidmachine.richmedia.RichMediaView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every class this adapter resolves and every method it calls comes from the BidMachine SDK
 * imports above; the constructor only forwards the adapter version string to AdapterBase.
 */
public final class BidMachineBridge extends AdapterBase {
    public BidMachineBridge(String adapterVersion) {
        super(adapterVersion);
    }

    /**
     * Reads a static field of BidMachine whose name is built by decodeString(12, 0, 2294), using
     * ReflectionHelper's utilities. Any Exception thrown there yields null instead of propagating,
     * whether it comes from a missing field, blocked access or a failure inside the helper, so
     * callers must accept a null version. Errors are not caught and still propagate.
     */
    @Override
    public final String getSdkVersion() {
        try {
            return ReflectionHelper.getInstance().getUtils().readField(BidMachine.class, decodeString(12, 0, (char) 2294).intern());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resolves a name in two passes. The first switch picks a case by name.hashCode() and confirms
     * it with equals, setting c to a slot from 0 to 47, or to -1 when nothing matches. The second
     * switch turns the slot into a Class. A null name throws NullPointerException at hashCode(),
     * and an unknown name returns null.
     */
    @Override
    final Class findClassByName(String name) {
        int c;
        // Example trace: a name whose hashCode is 2115 enters that case and is compared with the
        // two-char string from decodeString(2, 514, 0). On a match c becomes 32, and the second
        // switch returns Ad.class. Each decoded name is interned, but the check still uses equals,
        // so it does not depend on identity.
        switch (name.hashCode()) {
            case -2127904484:
                if (name.equals(decodeString(17, 381, (char) 0).intern())) {
                    c = 27;
                    break;
                }
                // Setting -1 after a failed equals matters because a different string can share
                // the same hash; without this, such a name would fall into a wrong slot and return
                // an unrelated class.
                c = -1;
                break;
            case -2032115546:
                if (name.equals(decodeString(14, 189, (char) 0).intern())) {
                    c = 14;
                    break;
                }
                c = -1;
                break;
            case -1921270373:
                if (name.equals(decodeString(12, 738, (char) 0).intern())) {
                    c = 42;
                    break;
                }
                c = -1;
                break;
            case -1798479256:
                if (name.equals(decodeString(47, 750, (char) 38819).intern())) {
                    c = 43;
                    break;
                }
                c = -1;
                break;
            case -1683121555:
                if (name.equals(decodeString(12, 177, (char) 0).intern())) {
                    c = 13;
                    break;
                }
                c = -1;
                break;
            case -1628534628:
                if (name.equals(decodeString(9, 676, (char) 0).intern())) {
                    c = 39;
                    break;
                }
                c = -1;
                break;
            case -1627944928:
                if (name.equals(decodeString(14, 112, (char) 3027).intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case -1518365947:
                if (name.equals(decodeString(16, 848, (char) 8437).intern())) {
                    c = 46;
                    break;
                }
                c = -1;
                break;
            case -1507727624:
                if (name.equals(decodeString(37, 281, (char) 0).intern())) {
                    c = 21;
                    break;
                }
                c = -1;
                break;
            case -1371195010:
                if (name.equals(decodeString(12, 246, (char) 58790).intern())) {
                    c = 18;
                    break;
                }
                c = -1;
                break;
            case -1246480821:
                if (name.equals(decodeString(19, 448, (char) 21100).intern())) {
                    c = 30;
                    break;
                }
                c = -1;
                break;
            case -1146475727:
                if (name.equals(decodeString(8, 797, (char) 10371).intern())) {
                    c = 44;
                    break;
                }
                c = -1;
                break;
            case -1087582685:
                if (name.equals(decodeString(17, 634, (char) 0).intern())) {
                    c = 37;
                    break;
                }
                c = -1;
                break;
            case -1011229113:
                if (name.equals(decodeString(46, 588, (char) 0).intern())) {
                    c = 36;
                    break;
                }
                c = -1;
                break;
            case -838844802:
                if (name.equals(decodeString(43, 805, (char) 0).intern())) {
                    c = 45;
                    break;
                }
                c = -1;
                break;
            case -642689680:
                if (name.equals(decodeString(17, 721, (char) 36863).intern())) {
                    c = 41;
                    break;
                }
                c = -1;
                break;
            case -609786639:
                if (name.equals(decodeString(10, 355, (char) 0).intern())) {
                    c = 25;
                    break;
                }
                c = -1;
                break;
            case -589219056:
                if (name.equals(decodeString(13, 12, (char) 0).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case -572702516:
                if (name.equals(decodeString(9, 71, (char) 0).intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            case -475472046:
                if (name.equals(decodeString(20, 41, (char) 0).intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case -211807062:
                if (name.equals(decodeString(10, 167, (char) 31047).intern())) {
                    c = 12;
                    break;
                }
                c = -1;
                break;
            case -150492023:
                if (name.equals(decodeString(9, 272, (char) 27167).intern())) {
                    c = 20;
                    break;
                }
                c = -1;
                break;
            case 1125320581:
                if (name.equals(decodeString(9, 203, (char) 6284).intern())) {
                    c = 15;
                    break;
                }
                c = -1;
                break;
            case 1165508119:
                if (name.equals(decodeString(10, 61, (char) 41526).intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 1212533506:
                if (name.equals(decodeString(16, 365, (char) 27754).intern())) {
                    c = 26;
                    break;
                }
                c = -1;
                break;
            case 1297340448:
                if (name.equals(decodeString(20, 226, (char) 14370).intern())) {
                    c = 17;
                    break;
                }
                c = -1;
                break;
            case 1387614166:
                if (name.equals(decodeString(19, 80, (char) 34976).intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 1395486086:
                if (name.equals(decodeString(13, 516, (char) 0).intern())) {
                    c = 33;
                    break;
                }
                c = -1;
                break;
            case 1444286894:
                if (name.equals(decodeString(19, 569, (char) 0).intern())) {
                    c = 35;
                    break;
                }
                c = -1;
                break;
            case 2110329530:
                if (name.equals(decodeString(8, 318, (char) 40074).intern())) {
                    c = 22;
                    break;
                }
                c = -1;
                break;
            case 2136410007:
                if (name.equals(decodeString(31, 136, (char) 0).intern())) {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            case 141091039:
                if (name.equals(decodeString(40, 529, (char) 49079).intern())) {
                    c = 34;
                    break;
                }
                c = -1;
                break;
            case 320151695:
                if (name.equals(decodeString(14, 212, (char) 4941).intern())) {
                    c = 16;
                    break;
                }
                c = -1;
                break;
            case 503762424:
                if (name.equals(decodeString(7, 34, (char) 40851).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 529939434:
                if (name.equals(decodeString(7, 99, (char) 29407).intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 713768498:
                if (name.equals(decodeString(15, 340, (char) 34211).intern())) {
                    c = 24;
                    break;
                }
                c = -1;
                break;
            case 737636858:
                if (name.equals(decodeString(47, 467, (char) 23622).intern())) {
                    c = 31;
                    break;
                }
                c = -1;
                break;
            case 742497451:
                if (name.equals(decodeString(37, 411, (char) 29588).intern())) {
                    c = 29;
                    break;
                }
                c = -1;
                break;
            case 745946635:
                if (name.equals(decodeString(14, 326, (char) 1438).intern())) {
                    c = 23;
                    break;
                }
                c = -1;
                break;
            case 961844241:
                if (name.equals(decodeString(10, 126, (char) 41878).intern())) {
                    c = 10;
                    break;
                }
                c = -1;
                break;
            case 1282165:
                if (name.equals(decodeString(36, 685, (char) 0).intern())) {
                    c = 40;
                    break;
                }
                c = -1;
                break;
            case 1461955341:
                if (name.equals(decodeString(13, 398, (char) 34851).intern())) {
                    c = 28;
                    break;
                }
                c = -1;
                break;
            case 1494941328:
                if (name.equals(decodeString(16, 864, (char) 0).intern())) {
                    c = 47;
                    break;
                }
                c = -1;
                break;
            case 1917129446:
                if (name.equals(decodeString(14, 258, (char) 0).intern())) {
                    c = 19;
                    break;
                }
                c = -1;
                break;
            case 1955913096:
                if (name.equals(decodeString(6, 106, (char) 0).intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case 2112955383:
                if (name.equals(decodeString(25, 651, (char) 53791).intern())) {
                    c = 38;
                    break;
                }
                c = -1;
                break;
            case 2115:
                if (name.equals(decodeString(2, 514, (char) 0).intern())) {
                    c = 32;
                    break;
                }
                c = -1;
                break;
            case 3368703:
                if (name.equals(decodeString(9, 25, (char) 43944).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            // Any hash without a case label gets -1, so the second switch matches nothing and the
            // method returns null.
            default:
                c = -1;
                break;
        }
        // Several slot pairs return the same class (10/11, 20/21, 28/29, 30/31, 33/34, 35/36,
        // 39/40, 42/43, 44/45), so two different names can resolve to one class. Adding a name
        // takes a new hash case with a fresh slot and a matching return here.
        switch (c) {
            case 0:
                return AdContentType.class;
            case 1:
                return Ad.Display.class;
            case 2:
                return Ad.Video.class;
            case 3:
                return AdFullScreenListener.class;
            case 4:
                return AdListener.class;
            case 5:
                return AdRequest.class;
            case 6:
                return AdRequestParameters.class;
            case 7:
                return AdsType.class;
            case 8:
                return AdView.class;
            case 9:
                return BannerListener.class;
            case 10:
            case 11:
                return BannerView.class;
            case 12:
                return BidMachine.class;
            case 13:
                return BidMachineAd.class;
            case 14:
                return CreativeFormat.class;
            case 15:
                return ImageData.class;
            case 16:
                return InterstitialAd.class;
            case 17:
                return InterstitialListener.class;
            case 18:
                return FullScreenAd.class;
            case 19:
                return MediaAssetType.class;
            case 20:
            case 21:
                return MediaView.class;
            case 22:
                return NativeAd.class;
            case 23:
                return NativeListener.class;
            case 24:
                return NativeMediaView.class;
            case 25:
                return RewardedAd.class;
            case 26:
                return RewardedListener.class;
            case 27:
                return RichMediaListener.class;
            case 28:
            case 29:
                return RichMediaView.class;
            case 30:
            case 31:
                return VideoPlayerActivity.class;
            case 32:
                return Ad.class;
            case 33:
            case 34:
                return MraidActivity.class;
            case 35:
            case 36:
                return MraidDialogActivity.class;
            case 37:
                return MraidInterstitial.class;
            case 38:
                return MraidInterstitialListener.class;
            case 39:
            case 40:
                return MraidView.class;
            case 41:
                return MraidViewListener.class;
            case 42:
            case 43:
                return VastActivity.class;
            case 44:
            case 45:
                return VastView.class;
            case 46:
                return VastViewListener.class;
            case 47:
                return RequestExtension.class;
        }
        // Only reached for c == -1, because each slot from 0 to 47 returns a class above.
        return null;
    }

    /**
     * Builds a new HashMap with 13 entries on every call, so callers get an independent map. Each
     * handler reads its arguments by position and casts them. A wrong argument type throws
     * ClassCastException, a list that is too short throws IndexOutOfBoundsException, and the
     * callback is never used. Keys are interned decoded strings; if two of them decoded equal, the
     * later put would replace the earlier handler.
     */
    @Override
    final Map<String, MethodHandler> getMethodHandlers() {
        Map<String, MethodHandler> methodHandlerMap = new HashMap<>();
        // Expects objects.get(0) to be an Ad.Display and returns its adm string.
        methodHandlerMap.put(decodeString(13, 880, (char) 10037).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                return BidMachineBridge.getDisplayAdm((Ad.Display) objects.get(0));
            }
        });
        methodHandlerMap.put(decodeString(11, 893, (char) 0).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                return BidMachineBridge.getVideoAdm((Ad.Video) objects.get(0));
            }
        });
        // Takes two arguments, the Ad and an Integer index. A null index throws
        // NullPointerException when intValue() unboxes it.
        methodHandlerMap.put(decodeString(9, 904, (char) 11518).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                return BidMachineBridge.getBundleAt((Ad) objects.get(0), ((Integer) objects.get(1)).intValue());
            }
        });
        methodHandlerMap.put(decodeString(10, 913, (char) 0).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                return BidMachineBridge.getDisplay((Ad) objects.get(0));
            }
        });
        methodHandlerMap.put(decodeString(8, 923, (char) 0).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                return BidMachineBridge.getVideo((Ad) objects.get(0));
            }
        });
        // Same two-argument shape as the bundle handler, with the index picking one advertiser
        // domain entry.
        methodHandlerMap.put(decodeString(10, 931, (char) 0).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                return BidMachineBridge.getAdomainAt((Ad) objects.get(0), ((Integer) objects.get(1)).intValue());
            }
        });
        methodHandlerMap.put(decodeString(13, 941, (char) 18955).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                return BidMachineBridge.getAdId((Ad) objects.get(0));
            }
        });
        // The argument must be the AdRequestParameters itself, not the request that holds it.
        methodHandlerMap.put(decodeString(14, 954, (char) 14497).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                return BidMachineBridge.getPlacementId((AdRequestParameters) objects.get(0));
            }
        });
        methodHandlerMap.put(decodeString(9, 968, (char) 24057).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                return BidMachineBridge.getAdsTypeName((AdRequestParameters) objects.get(0));
            }
        });
        // Reads the seller id from a RequestExtension protobuf message passed as the only
        // argument.
        methodHandlerMap.put(decodeString(11, 977, (char) 41611).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                return BidMachineBridge.getSellerId((RequestExtension) objects.get(0));
            }
        });
        // The three listener handlers call a void helper, so they return null to fill the Object
        // result of invoke.
        methodHandlerMap.put(decodeString(23, 988, (char) 413).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                BidMachineBridge.setInterstitialListener((InterstitialAd) objects.get(0), (InterstitialListener) objects.get(1));
                return null;
            }
        });
        methodHandlerMap.put(decodeString(19, 1011, (char) 0).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                BidMachineBridge.setRewardedListener((RewardedAd) objects.get(0), (RewardedListener) objects.get(1));
                return null;
            }
        });
        methodHandlerMap.put(decodeString(17, 1030, (char) 47270).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> objects, CommandCallback callback) {
                BidMachineBridge.setBannerListener((BannerView) objects.get(0), (BannerListener) objects.get(1));
                return null;
            }
        });
        return methodHandlerMap;
    }

    /**
     * Returns the adm string of a display object; handlers call it with an Ad.Display obtained
     * through getDisplay.
     */
    private static String getDisplayAdm(Ad.Display display) {
        return display.getAdm();
    }

    /**
     * Video counterpart of getDisplayAdm, reading adm from an Ad.Video.
     */
    private static String getVideoAdm(Ad.Video video) {
        return video.getAdm();
    }

    /**
     * Index access into the repeated bundle field of the protobuf Ad. The index must lie between 0
     * and the field's count minus one, or the generated accessor throws IndexOutOfBoundsException.
     */
    private static String getBundleAt(Ad ad, int index) {
        return ad.getBundle(index);
    }

    /**
     * Protobuf message getters return a default instance when the field is unset rather than null,
     * so the display and video getters give an object that the adm helpers can read.
     */
    private static Ad.Display getDisplay(Ad ad) {
        return ad.getDisplay();
    }

    /**
     * Returns the Ad.Video that getVideoAdm reads.
     */
    private static Ad.Video getVideo(Ad ad) {
        return ad.getVideo();
    }

    /**
     * Same index rule as getBundleAt, applied to the repeated adomain field.
     */
    private static String getAdomainAt(Ad ad, int index) {
        return ad.getAdomain(index);
    }

    /**
     * Returns the protobuf Ad's id string.
     */
    private static String getAdId(Ad ad) {
        return ad.getId();
    }

    private static String getPlacementId(AdRequestParameters parameters) {
        return parameters.getPlacementId();
    }

    /**
     * Goes two steps, from the request parameters to their AdsType and then to that type's name,
     * so the result is a String rather than the AdsType object.
     */
    private static String getAdsTypeName(AdRequestParameters parameters) {
        return parameters.getAdsType().getName();
    }

    /**
     * Reads the seller id field of the RequestExtension message.
     */
    private static String getSellerId(RequestExtension requestExtension) {
        return requestExtension.getSellerId();
    }

    /**
     * Installs the given listener on the interstitial ad; only the matching handler in
     * getMethodHandlers calls it.
     */
    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialListener listener) {
        interstitialAd.setListener(listener);
    }

    /**
     * Rewarded counterpart of setInterstitialListener.
     */
    private static void setRewardedListener(RewardedAd rewardedAd, RewardedListener listener) {
        rewardedAd.setListener(listener);
    }

    /**
     * Installs the listener on a BannerView, the class that slots 10 and 11 of findClassByName
     * resolve to.
     */
    private static void setBannerListener(BannerView view, BannerListener listener) {
        view.setListener(listener);
    }

    /**
     * Multiplier that decodeString combines with each character's index; the static initializer
     * sets it before any lookup.
     */
    private static long decodeKey;
    /**
     * Holds 1047 chars. The highest range read is decodeString(17, 1030, ...), which ends at 1030
     * + 17 = 1047, so the table exactly covers every offset used.
     */
    private static char[] decodeTable;

    static {
        // Runs once at class load, so decodeString never sees an unset table or key.
        try {
            char[] data = new char[1047];
            // ByteBuffer is big-endian by default, so each char is built from two consecutive
            // bytes, high byte first. Filling 1047 chars takes 2094 bytes; with fewer, get throws
            // BufferUnderflowException, and the catch below turns that into a failed class
            // initialization.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(data, 0, 1047);
            decodeTable = data;
            decodeKey = -8595593024308093858L;
        } catch (Throwable t) {
            // Passes the original throwable on unchanged and unwrapped, so the JVM reports the
            // failure as an initialization error for this class.
            throw rethrow(t);
        }
    }

    // Rebuilds a string of the given length from the character table, starting at the given offset.
    private static String decodeString(int len, int off, char key) {
        // The loop index is the static field SharedState.sharedCounter rather than a local.
        // Holding SharedState.lock keeps two threads from moving the same counter at once, which
        // would skip or repeat characters in both results.
        synchronized (SharedState.lock) {
            char[] data = new char[len];
            // Character i is decodeTable[off + i] XOR (i * decodeKey) XOR key, computed in long
            // and then narrowed to int and char, which keeps only the low 16 bits. At i = 0 the
            // product is 0, so the first char is just decodeTable[off] ^ key. The range off to off
            // + len - 1 must stay inside the table, or this throws ArrayIndexOutOfBoundsException.
            for (SharedState.sharedCounter = 0; SharedState.sharedCounter < len; SharedState.sharedCounter++)
                data[SharedState.sharedCounter] = (char) (int) (decodeTable[SharedState.sharedCounter + off] ^ SharedState.sharedCounter * decodeKey ^ key);
            // A fresh String is built on each call; callers intern it to get the canonical
            // instance.
            return new String(data);
        }
    }

    /**
     * Lets checked throwables escape without a throws clause or wrapping. The RuntimeException
     * return type exists only so a caller can write throw rethrow(t) and the compiler sees that
     * path end; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so it always succeeds and the original throwable is
        // thrown as is.
        throw (T) t;
    }
}
