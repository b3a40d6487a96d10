package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends AdapterBase {

    // Counters that drive the opaque branch conditions below.
    private static int branchSeed = 1;
    // Side length of the substitution table used by decodeGrid.
    private static char gridSize = '\u0005';
    private static int branchState;
    private static long xorKey = 935752048353130104L;
    private static char[] grid = {};

    static void bindInterstitialCallbackForHandler(PresageInterstitial interstitial,
                                                   PresageInterstitialCallback callback) {
        int next = branchSeed + 53;
        branchState = next % 128;
        int branch = next % 2 != 0 ? 64 : 75;
        bindInterstitialCallback(interstitial, callback);
        if (branch != 75) {
            int trap = ((Object[]) null).length;
        }
    }

    static Presage getPresageInstanceForHandler() {
        int next = branchSeed + 87;
        branchState = next % 128;
        Presage presage;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            presage = getPresageInstance();
        } else {
            presage = getPresageInstance();
            int trap = 59 / 0;
        }
        return presage;
    }

    static void bindOptinVideoCallbackForHandler(PresageOptinVideo video,
                                                 PresageOptinVideoCallback callback) {
        int next = branchState + 55;
        branchSeed = next % 128;
        int branch = next % 2 == 0 ? 54 : 91;
        bindOptinVideoCallback(video, callback);
        if (branch == 54) {
            ((PresageAdapter) null).superHashCode();
        }
    }

    public PresageAdapter(String testName) {
        super(testName);
    }

    @Override
    final Class resolveClass(String className) {
        int index = -1;
        int hashCode = className.hashCode();
        int one = 1;
        int zero = 0;
        switch (hashCode) {
            case -2101347995:
                if ((className.equals(decodeXor("",
                        49783 - ExpandableListView.getPackedPositionType(0L)).intern()) ? 39 : 13) != 39) {
                    break;
                }
                index = 12;
                break;
            case -1907784110: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeXor("",
                        22614 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                        .intern())) {
                    int next = branchSeed + 63;
                    branchState = next % 128;
                    index = next % 2 != 0 ? 86 : 9;
                }
                break;
            }
            case -1704786309:
                if ((className.equals(decodeXor("",
                        ExpandableListView.getPackedPositionChild(0L) + 11580).intern()) ? 17 : 84) != 17) {
                    break;
                }
                index = 1;
                break;
            case -938422005:
                if (className.equals(decodeXor("",
                        ExpandableListView.getPackedPositionChild(0L) + 64748).intern())) {
                    int next = branchSeed + 113;
                    branchState = next % 128;
                    index = next % 2 != 0 ? 59 : 6;
                }
                break;
            case -610604286:
                if ((!className.equals(decodeGrid((byte) (3 - TextUtils.indexOf("", '0', 0)),
                        "", 10 - KeyEvent.keyCodeFromString(""))
                        .intern()) ? 1 : zero) != 1) {
                    index = 11;
                }
                break;
            case -126768170:
                if (className.equals(decodeXor("",
                        12553 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    int next = branchState + 121;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    index = 0;
                }
                break;
            case 76142724: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeXor("",
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 64996).intern())) {
                    index = 4;
                }
                break;
            }
            case 698887547: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeXor("",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32478).intern())) {
                    index = 7;
                }
                break;
            }
            case 1067648736:
                if (className.equals(decodeXor("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 56333).intern())) {
                    int next = branchSeed + 101;
                    branchState = next % 128;
                    int parity = next % 2;
                    index = 8;
                }
                break;
            case 1346371759:
                if (className.equals(decodeGrid((byte) (46 - TextUtils.lastIndexOf("", '0', 0)), "",
                        -16777209 - Color.rgb(0, 0, 0)).intern())) {
                    int next = branchState + 59;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    int after = branchState + 15;
                    branchSeed = after % 128;
                    int afterParity = after % 2;
                    index = 5;
                }
                break;
            case 1871097647:
                if (className.equals(decodeXor("",
                        11311 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    int next = branchSeed + 105;
                    branchState = next % 128;
                    if ((next % 2 == 0 ? 0 : one) != 0) {
                        index = 5;
                        break;
                    }
                    index = 3;
                }
                break;
            case 2109755994:
                if (className.equals(decodeXor("",
                        36061 - Color.argb(0, 0, 0, 0)).intern())) {
                    index = 2;
                }
                break;
            case 2128976055:
                if ((className.equals(decodeXor("",
                        27689 - (android.os.Process.myTid() >> 22)).intern()) ? 21 : 25) != 25) {
                    index = 10;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
            case 1: {
                Class<InterstitialActivity> activityClass = InterstitialActivity.class;
                int next = branchSeed + 17;
                branchState = next % 128;
                int parity = next % 2;
                return activityClass;
            }
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, MethodHandler> getHandlers() {
        Map<String, MethodHandler> map = new HashMap<>();

        map.put(decodeGrid((byte) (108 - TextUtils.getOffsetAfter("", 0)),
                "",
                18 - View.resolveSizeAndState(0, 0, 0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CommandCallback callback) {
                return PresageAdapter.getPresageInstanceForHandler();
            }
        });

        map.put(decodeGrid((byte) (29 - MotionEvent.axisFromString("")),
                "",
                23 - View.MeasureSpec.getSize(0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CommandCallback callback) {
                PresageAdapter.bindInterstitialCallbackForHandler((PresageInterstitial)args.get(0),
                        (PresageInterstitialCallback)args.get(1));
                return null;
            }
        });

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeXor("",
                65518 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CommandCallback callback) {
                PresageAdapter.bindOptinVideoCallbackForHandler((PresageOptinVideo)args.get(0),
                        (PresageOptinVideoCallback)args.get(1));
                return null;
            }
        });

        int next = branchSeed + 117;
        branchState = next % 128;
        if ((next % 2 != 0 ? 31 : 58) != 31) {
            return map;
        }
        int trap = 24 / 0;
        return map;
    }

    @Override
    public final String getMajorVersion () {
        String versionString = getVersion();
        if (versionString == null) {
            int next = branchSeed + 117;
            branchState = next % 128;
            int parity = next % 2;
            return null;
        }
        int next = branchSeed + 71;
        branchState = next % 128;
        int parity = next % 2;
        return versionString.split(decodeGrid((byte) (115 - ImageFormat.getBitsPerPixel(0)), "",
                ExpandableListView.getPackedPositionType(0L) + 1).intern())[0];
    }

    @Override
    public final String getVersion () {
        int next = branchState + 63;
        branchSeed = next % 128;
        int parity = next % 2;
        String presageVersion = null;
        String reflectedVersion;
        try {
            reflectedVersion = (String) Class.forName(decodeXor("", 32969 - Color.red(0)).intern()).
                    getMethod(decodeXor("", 39521 - (android.os.Process.myPid() >> 22)).intern()).
                    invoke(null);
        } catch (Exception ex) {
            try {
                presageVersion = PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignored) {}
            return presageVersion;
        }
        int after = branchState + 107;
        branchSeed = after % 128;
        int afterParity = after % 2;
        return reflectedVersion;
    }

    private static Presage getPresageInstance() {
        int next = branchState + 29;
        branchSeed = next % 128;
        Presage instance;
        if ((next % 2 == 0 ? 89 : 42) != 42) {
            instance = Presage.getInstance();
            int trap = ((Object[]) null).length;
        } else {
            instance = Presage.getInstance();
        }
        return instance;
    }

    private static void bindInterstitialCallback(PresageInterstitial instance,
                                                 PresageInterstitialCallback callback) {
        int next = branchSeed + 71;
        branchState = next % 128;
        int parity = next % 2;
        instance.setInterstitialCallback(callback);
        int after = branchSeed + 113;
        branchState = after % 128;
        if ((after % 2 != 0 ? 86 : 55) != 55) {
            ((PresageAdapter) null).superHashCode();
        }
    }

    private static void bindOptinVideoCallback(PresageOptinVideo instance,
                                               PresageOptinVideoCallback callback) {
        int next = branchSeed + 115;
        branchState = next % 128;
        int parity = next % 2;
        int zero = 0;
        int branch = parity != 0 ? 0 : 1;
        instance.setOptinVideoCallback(callback);
        if (branch != 1) {
            int trap = 7 / 0;
        }
        int after = branchState + 81;
        branchSeed = after % 128;
        if ((after % 2 != 0 ? 1 : zero) != 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    // Each char is XOR-ed with its position times the key and with the class-wide key.
    private static String decodeXor(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (SharedState3.lock) {
            SharedState3.key = key;
            char[] decoded = new char[chars.length];
            SharedState3.index = 0;
            while (SharedState3.index < chars.length) {
                decoded[SharedState3.index] =
                        (char) (int) (chars[SharedState3.index] ^ SharedState3.index * SharedState3.key ^ xorKey);
                SharedState3.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes char pairs through a square substitution table; an odd trailing char is only shifted.
    private static String decodeGrid(byte shift, String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecoderState.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] decoded = new char[length];

            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }

            if (length > 1) {
                DecoderState.index = 0;

                while (DecoderState.index < length) {
                    // Getting adjacent pairs of characters
                    DecoderState.first = chars[DecoderState.index];
                    DecoderState.second = chars[DecoderState.index + 1];

                    if (DecoderState.first == DecoderState.second) {
                        decoded[DecoderState.index] = (char) (DecoderState.first - shift);
                        decoded[DecoderState.index + 1] = (char) (DecoderState.second - shift);
                    } else {
                        DecoderState.firstRow = DecoderState.first / size;
                        DecoderState.firstColumn = DecoderState.first % size;
                        DecoderState.secondRow = DecoderState.second / size;
                        DecoderState.secondColumn = DecoderState.second % size;

                        if (DecoderState.firstColumn == DecoderState.secondColumn) {
                            DecoderState.firstRow = (DecoderState.firstRow + size - 1) % size;
                            DecoderState.secondRow = (DecoderState.secondRow + size - 1) % size;
                            int firstCell = DecoderState.firstRow * size + DecoderState.firstColumn;
                            int secondCell = DecoderState.secondRow * size + DecoderState.secondColumn;
                            decoded[DecoderState.index] = table[firstCell];
                            decoded[DecoderState.index + 1] = table[secondCell];
                        } else if (DecoderState.firstRow == DecoderState.secondRow) {
                            DecoderState.firstColumn = (DecoderState.firstColumn + size - 1) % size;
                            DecoderState.secondColumn = (DecoderState.secondColumn + size - 1) % size;
                            int firstCell = DecoderState.firstRow * size + DecoderState.firstColumn;
                            int secondCell = DecoderState.secondRow * size + DecoderState.secondColumn;
                            decoded[DecoderState.index] = table[firstCell];
                            decoded[DecoderState.index + 1] = table[secondCell];
                        } else {
                            int firstCell = DecoderState.firstRow * size + DecoderState.secondColumn;
                            int secondCell = DecoderState.secondRow * size + DecoderState.firstColumn;
                            decoded[DecoderState.index] = table[firstCell];
                            decoded[DecoderState.index + 1] = table[secondCell];
                        }
                    }

                    DecoderState.index += 2;
                }
            }

            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
