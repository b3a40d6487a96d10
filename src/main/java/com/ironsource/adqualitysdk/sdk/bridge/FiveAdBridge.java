/*
 * Bridges a command layer to the FiveAd SDK: it looks up SDK classes by name and exposes a table
 * of named handlers that read or set values on FiveAd objects. resolveClass turns an incoming name
 * into one of the imported SDK classes, and createFunctionMap builds handlers that unpack
 * positional arguments and forward to the private static accessors. Names in both lookups come
 * from decryptString or decryptXorString, which share static decoder state guarded by locks. Every
 * accessor also steps the shared static counters branchCounter and branchState modulo 128, whose
 * parity selects branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AdapterBase subclass whose two overrides, resolveClass and createFunctionMap, supply the
 * SDK-specific parts; everything else here is static and shared across instances.
 */
public final class FiveAdBridge extends AdapterBase {
    // Counters driving the opaque branch predicates; branchCounter stays odd, branchState stays even.
    private static int branchCounter = 1;
    /**
     * Starts at 0 and is rewritten only as (branchCounter + odd constant) % 128 by the accessors,
     * so its value always lies in 0..127.
     */
    private static int branchState;
    /**
     * Mixed into every character by decryptXorString as the last XOR term; only its low 16 bits
     * affect the output because the result is cast to char.
     */
    private static long serialVersionUID = -5537912281354574022L;
    /**
     * The four key parts feed decryptString's rounds: keyPart0 and keyPart1 adjust block[1],
     * keyPart2 and keyPart3 adjust block[0].
     */
    private static char keyPart3 = '\uc291';
    private static char keyPart0 = '\u48fa';
    private static char keyPart2 = '\u8df3';
    private static char keyPart1 = '\u62c2';

    /**
     * Stores nothing itself; the package name is handed straight to AdapterBase.
     */
    public FiveAdBridge(String packageName) {
        super(packageName);
    }

    @Override
    public final String getSdkVersion() {
        // The counter arithmetic around the call only updates the shared counters; the returned
        // string is the SDK's semantic version unchanged.
        int i = branchState + 39;
        branchCounter = i % 128;
        int i1 = i % 2;
        String sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        int i2 = branchCounter + 81;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return sdkSemanticVersion;
    }

    @Override
    final Class resolveClass(String jniName) {
        int i = -1;
        // A NullPointerException is thrown here for a null name, before any case runs.
        int hashCode = jniName.hashCode();
        int i1 = 7;
        int i2 = 1;
        switch (hashCode) {
            case -962125644:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The length argument is a sign term plus 22, so it is 21, 22 or 23; with a
                    // positive CPU time it is 23.
                    if (jniName.equals(decryptString("",
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 22).intern())) {
                        i = 12;
                    }
                    break;
                }
            case -939888073:
                // '0' has no mirror character, so getMirror returns it unchanged (48) and the
                // length is 60 - 48 = 12.
                if (jniName.equals(decryptString("",
                        60 - AndroidCharacter.getMirror('0')).intern())) {
                    i = 2;
                }
                break;
            case -853874964:
                // getDefaultSize(0, 0) returns the size 0 here, so the decoded name has length 12.
                if (jniName.equals(decryptString("",
                        12 - View.getDefaultSize(0, 0)).intern())) {
                    int i3 = branchCounter + 17;
                    branchState = i3 % 128;
                    int i4 = i3 % 2;
                    i = 5;
                }
                break;
            case -624329424:
                // A packed position of 0 is a group position, so getPackedPositionChild returns -1
                // and the seed is 53880 + 1 = 53881.
                if (jniName.equals(decryptXorString("",
                        53880 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    int i3 = branchCounter + 5;
                    branchState = i3 % 128;
                    int i4 = i3 % 2;
                    i = 3;
                }
                break;
            case -189625759:
                if (jniName.equals(decryptXorString("",
                        View.resolveSize(0, 0) + 54251).intern())) {
                    i = 7;
                }
                break;
            case -6611420:
                // The ternary and comparison amount to a plain equals check: on a match the value
                // is 0, the break is skipped and index 6 is set.
                if ((jniName.equals(decryptString("",
                        15 - Color.red(0)).intern()) ? 0 : i2) != 0) {
                    break;
                }
                i = 6;
                break;
            case 636996201:
                // Same shape with 57 and 61: a match gives 57, falls past the break and sets index
                // 8.
                if ((jniName.equals(decryptString("",
                        View.getDefaultSize(0, 0) + 14).intern()) ? 57 : 61) != 57) {
                    break;
                }
                i = 8;
                break;
            case 890103511:
                if (jniName.equals(decryptString("",
                        35 - View.MeasureSpec.getMode(0)).intern())) {
                    i = 4;
                }
                break;
            case 1252059573:
                // A match yields 1, so index 9 is set; any other value breaks with the index still
                // -1.
                if ((jniName.equals(decryptXorString("",
                        Color.red(0) + 57881).intern()) ? 1 : 0) != 1) {
                    break;
                }
                i = 9;
                break;
            case 1508614908:
                // The negation and the 0 : i2 choice cancel out, so index 10 is set only when the
                // names are equal.
                if ((!jniName.equals(decryptXorString("",
                        ExpandableListView.getPackedPositionType(0L) + 19661).intern()) ? 0 : i2) != 0) {
                    i = 10;
                }
                break;
            case 1835584239:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // A match yields i1, which is 7, not 74, so index 11 is set; a mismatch yields
                    // 74 and leaves -1.
                    if ((!jniName.equals(decryptString("",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17).intern()) ? 74
                            : i1) != 74) {
                        i = 11;
                    }
                    break;
                }
            case 1942443945:
                // Length 48 - 36 = 12. On a match the counter parity picks the index: an odd sum
                // gives 0 (FiveAd), an even one gives 1 (CreativeType).
                if (jniName.equals(decryptString("",
                        AndroidCharacter.getMirror('0') - 36).intern())) {
                    int i3 = branchCounter + 103;
                    branchState = i3 % 128;
                    if ((i3 % 2 != 0 ? 0 : 1) != 1) {
                        i = 0;
                        break;
                    }
                    i = 1;
                }
                break;
            case 2104624789:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    // The minimum volume is 0.0, so the sign term is 0 and the length is 6.
                    if (jniName.equals(decryptString("",
                            6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        int i3 = branchCounter + 39;
                        branchState = i3 % 128;
                        int i4 = i3 % 2;
                        i = 0;
                    }
                    break;
                }
            default:
                break;
        }
        // Indices 3 and 4 come from two different names but both resolve to FiveAdCustomLayout.
        switch (i) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                {
                    Class<FiveAdVideoReward> rewardClass = FiveAdVideoReward.class;
                    int i3 = branchCounter + 113;
                    branchState = i3 % 128;
                    if (i3 % 2 != 0) {
                        try {
                            int i4 = 82 / 0;
                            return rewardClass;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return rewardClass;
                }
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            default:
                // Reached for index -1, so callers receive null for any unrecognised name and must
                // check for it.
                return null;
        }
    }

    @Override
    final Map<String, AdapterBase.MethodHandler> createFunctionMap() {
        Map<String, AdapterBase.MethodHandler> hashMap = new HashMap<>();
        // complexToFraction of 0 is 0.0, so the sign term is 0 and the seed is 2111.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        hashMap.put(decryptXorString("",
                2111 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                // Getter handlers take the target object at index 0 and return the SDK value.
                return FiveAdBridge.getAppId((FiveAdConfig) arguments.get(0));
            }
        });
        hashMap.put(decryptXorString("",
                26293 - View.MeasureSpec.getMode(0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                return FiveAdBridge.getSlotId((FiveAdInterface) arguments.get(0));
            }
        });
        // indexOf of an empty string in an empty string is 0, so the seed stays 34483.
        hashMap.put(decryptXorString("",
                34483 - TextUtils.indexOf("", "")).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                return FiveAdBridge.getFiveAdTag((FiveAdInterface) arguments.get(0));
            }
        });
        // The search range is empty, so indexOf returns -1 and the seed becomes 36857.
        hashMap.put(decryptXorString("",
                36856 - TextUtils.indexOf("", '0', 0, 0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                return FiveAdBridge.getCreativeType((FiveAdInterface) arguments.get(0));
            }
        });
        // getDeadChar(0, 0) returns 0, so the seed is 1861.
        hashMap.put(decryptXorString("",
                KeyEvent.getDeadChar(0, 0) + 1861).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                return FiveAdBridge.getAdParameter((FiveAdInterface) arguments.get(0));
            }
        });
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        hashMap.put(decryptXorString("",
                48463 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                return FiveAdBridge.getListener((FiveAdInterface) arguments.get(0));
            }
        });
        // For any pid below 4194304 the shift gives 0 and the length is 26.
        hashMap.put(decryptString("",
                26 - (android.os.Process.myPid() >> 22)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                // Setter handlers take the target at index 0 and the listener at index 1, and
                // return null because the SDK setter has no result.
                FiveAdBridge.setListener((FiveAdInterface) arguments.get(0), (FiveAdListener) arguments.get(1));
                return null;
            }
        });
        // The shift is 0 for any repeat delay under 65536 ms, giving seed 27011.
        hashMap.put(decryptXorString("",
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27011).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                // Arguments are not read; the SDK singleton is returned.
                return FiveAdBridge.getSingleton();
            }
        });
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Group 0 packs to 0L, so the sign term is 0 and the length is 35.
        hashMap.put(decryptString("",
                35 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                // Unlike the other handlers, this one expects a FiveAdCustomLayout at index 0.
                return FiveAdBridge.getAdvertiserName((FiveAdCustomLayout) arguments.get(0));
            }
        });
        // The shift is 0 for any slop below 256, giving length 15.
        hashMap.put(decryptString("",
                15 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                FiveAdBridge.setLoadListener((FiveAdInterface) arguments.get(0), (FiveAdLoadListener) arguments.get(1));
                return null;
            }
        });
        // The shift is 0 for any tap timeout under 65536 ms, giving seed 11369.
        hashMap.put(decryptXorString("",
                11369 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> arguments, CommandCallback commandCallback) {
                FiveAdBridge.setViewEventListener((FiveAdInterface) arguments.get(0), (FiveAdViewEventListener) arguments.get(1));
                return null;
            }
        });
        // Counter parity decides which return path runs; both paths return the map that was just
        // filled.
        int i = branchCounter + 9;
        branchState = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return hashMap;
        }
        try {
            ((FiveAdBridge) null).superHashCode();
            return hashMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the public appId field of the config directly rather than calling a getter.
     */
    private static String getAppId(FiveAdConfig fiveAdConfig) {
        int i = branchCounter + 71;
        branchState = i % 128;
        int i1 = i % 2;
        String appId = fiveAdConfig.appId;
        int i2 = branchState + 67;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return appId;
    }

    private static String getSlotId(FiveAdInterface fiveAdInterface) {
        int i = branchState + 55;
        branchCounter = i % 128;
        int i1 = i % 2;
        // The counter steps before and after the call are independent of the SDK value; only the
        // slot id is returned.
        String slotId = fiveAdInterface.getSlotId();
        int i2 = branchState + 53;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return slotId;
    }

    private static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int i = branchState + 17;
        branchCounter = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        // The SDK call completes before the parity check, so its result is obtained on either
        // path.
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        if (i1 == 1) {
            try {
                int i2 = 2 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = branchCounter + 79;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return fiveAdTag;
    }

    private static CreativeType getCreativeType(FiveAdInterface fiveAdInterface) {
        int i = branchCounter + 105;
        branchState = i % 128;
        int i1 = i % 2;
        // Returns the SDK's CreativeType as is, with no conversion for the caller.
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        int i2 = branchState + 1;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return creativeType;
    }

    private static String getAdParameter(FiveAdInterface fiveAdInterface) {
        int i = branchState + 41;
        branchCounter = i % 128;
        // The 40 and 61 markers encode the parity: an odd sum gives 61 and a direct return.
        int i1 = i % 2 == 0 ? 40 : 61;
        String adParameter = fiveAdInterface.getAdParameter();
        if (i1 != 61) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adParameter;
    }

    private static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        int i = branchCounter + 45;
        branchState = i % 128;
        int i1 = i % 2;
        // The parity of the second counter step, not the listener, decides which return path is
        // taken.
        FiveAdListener listener = fiveAdInterface.getListener();
        int i2 = branchState + 119;
        branchCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return listener;
        }
        try {
            int length = ((Object[]) null).length;
            return listener;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int i = branchCounter + 75;
        branchState = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        // The listener is set before the parity check, so the SDK object is updated on both paths.
        fiveAdInterface.setListener(fiveAdListener);
        if (i1 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static FiveAd getSingleton() {
        int i = branchCounter + 89;
        branchState = i % 128;
        int i1 = i % 2;
        // Delegates to FiveAd.getSingleton with no arguments; the counters are updated on either
        // side.
        FiveAd singleton = FiveAd.getSingleton();
        int i2 = branchState + 109;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return singleton;
    }

    private static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int i = branchCounter + 73;
        branchState = i % 128;
        int i1 = i % 2;
        // Reads the name from a custom layout; the 49 and 5 markers only select the return path.
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        int i2 = branchState + 59;
        branchCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 49 : 5) != 5) {
            try {
                ((FiveAdBridge) null).superHashCode();
                return advertiserName;
            } catch (Throwable e) {
                throw e;
            }
        }
        return advertiserName;
    }

    private static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int i = branchCounter + 71;
        branchState = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        // Registers the listener first; the counter updates that follow do not touch it.
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (i1 == 1) {
            try {
                int i2 = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = branchCounter + 45;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    private static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int i = branchState + 125;
        branchCounter = i % 128;
        int i1 = i % 2;
        // Forwards the load listener; this is the only accessor that starts from branchState and
        // writes branchCounter first.
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        int i2 = branchCounter + 9;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    // TEA-style block decoder over pairs of chars
    private static String decryptString(String encoded, int length) {
        // A null input stays null, so input.length below would throw.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // position lives in a static field, so the lock keeps concurrent decodes from moving each
        // other's index.
        synchronized (BlockDecoderState.lock) {
            char[] output = new char[input.length];
            BlockDecoderState.position = 0;
            char[] block = new char[2];
            // Characters are consumed two at a time, each pair decoded as one block through 16
            // rounds.
            while (BlockDecoderState.position < input.length) {
                block[0] = input[BlockDecoderState.position];
                block[1] = input[BlockDecoderState.position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Compound assignment on char narrows each result to 16 bits. block[1] is
                    // updated from the old block[0], then block[0] from the new block[1], so the
                    // two lines cannot be swapped.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyPart0 ^ (block[0] >>> 5) + keyPart1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyPart2 ^ (block[1] >>> 5) + keyPart3;
                    // sum is an int and is not masked: after 16 rounds it has gone from 58224 to
                    // 58224 - 16 * 40503 = -589824.
                    sum -= 40503;
                }
                output[BlockDecoderState.position] = block[0];
                output[BlockDecoderState.position + 1] = block[1];
                BlockDecoderState.position += 2;
            }
            // Keeps only the first length decoded characters, which is why every caller passes an
            // explicit length.
            result = new String(output, 0, length);
        }
        return result;
    }

    // XOR decoder keyed by position and the given seed
    private static String decryptXorString(String encoded, int seed) {
        // Unlike decryptString, this keeps every input character and needs no length.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (XorDecoderState.lock) {
            // The seed is stored in shared state under the lock, so each character uses this
            // call's key.
            XorDecoderState.key = seed;
            char[] output = new char[input.length];
            XorDecoderState.position = 0;
            while (XorDecoderState.position < input.length) {
                // Multiplication binds before XOR, so each char is XORed with position * key and
                // then with serialVersionUID, and the cast keeps the low 16 bits. At position 0
                // the key term is 0; at position 1 with seed 2111 it is 2111.
                output[XorDecoderState.position] = (char) (int) (input[XorDecoderState.position] ^ XorDecoderState.position * XorDecoderState.key ^ serialVersionUID);
                XorDecoderState.position++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns the inherited hashCode; it is called only from the parity branches in
     * createFunctionMap and getAdvertiserName.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
