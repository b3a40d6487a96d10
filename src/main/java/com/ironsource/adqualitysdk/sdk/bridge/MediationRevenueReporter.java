/*
 * Accepts custom mediation revenue from the app, checks it, and after a delay supplied by
 * ConnectionState posts it as JSON built through BridgeCommandHandler. The constructor registers
 * an ActivityDestroyListener with the ActivityHolder singleton. That listener reads reported and
 * adQualityConfig, so if an activity is destroyed before any report has been posted,
 * ConnectionState is told a monetization is pending for this config. Validation needs a non-null
 * revenue with a non-negative amount, a network that maps to a non-empty name, and an
 * interstitial, video, rewarded-video or rewarded ad type. Every rejection except a null revenue
 * logs an error.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

public final class MediationRevenueReporter {
    /**
     * Shared with lastCounter by every method of the class; each update takes the new sum modulo
     * 128, so once written both values stay within 0 to 127.
     */
    static int counter = 1;
    /**
     * Used by decryptWithKey twice: as the seed handed to CharPermutation.permute, and as the
     * multiplier in the per-char XOR mask.
     */
    private static long cipherSeed = 8287102016377697594L;
    /**
     * Together with cipherKeyB, C and D, these are added to the shifted halves of each char pair
     * in every decryptText round.
     */
    private static char cipherKeyA = '\u7caa';
    private static char cipherKeyB = '\ucde4';
    /**
     * Set to true on the worker thread only after postMediationReport returns;
     * ActivityDestroyListener reads it to decide whether to mark a pending monetization.
     */
    boolean reported;

    static int lastCounter;
    /**
     * Passed to ConnectionState both for the delayed report and for the pending-monetization path
     * taken by the destroy listener.
     */
    final SdkInitializer adQualityConfig;

    private static char cipherKeyC = '\u2a12';
    private static char cipherKeyD = '\uae9a';

    /**
     * Each reporter that is built adds its own destroy listener to the ActivityHolder singleton,
     * so creating several reporters registers several listeners.
     */
    public MediationRevenueReporter(SdkInitializer sdkInitializer) {
        adQualityConfig = sdkInitializer;
        final ActivityDestroyListener activityDestroyListener = new ActivityDestroyListener(this);
        final ActivityHolder activityHolder = ActivityHolder.getInstance();
        activityHolder.addListener(activityDestroyListener);
    }

    /**
     * Invalid input is dropped after logging, with nothing returned to the caller. Valid input is
     * scheduled rather than sent at once, and each call schedules its own post, so two valid calls
     * produce two reports.
     */
    public final void report(final ISAdQualityCustomMediationRevenue iSAdQualityCustomMediationRevenue) {
        int i = counter + 33;
        lastCounter = i % 128;
        if (isRevenueValid(iSAdQualityCustomMediationRevenue)) {
            ThreadUtils.post(new Runnable() {
                public final void run() {
                    // The JSON is built here, when the delayed task runs, so the revenue object's
                    // getters are read at send time rather than when report was called.
                    ConnectionState.getInstance().postMediationReport(MediationRevenueReporter.this.adQualityConfig, buildRevenueJson(iSAdQualityCustomMediationRevenue));
                    MediationRevenueReporter.this.reported = true;
                }
            }, ConnectionState.getInstance().getDelay());
            int i2 = counter + 117;
            lastCounter = i2 % 128;
        }
        int i2 = lastCounter + 9;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 1 / 0;
    }

    /**
     * Checks run in a fixed order: null, negative amount, network, ad type; the first failure
     * decides the result. An amount of exactly 0.0 passes because only values below zero are
     * rejected.
     */
    private boolean isRevenueValid(ISAdQualityCustomMediationRevenue iSAdQualityCustomMediationRevenue) {
        if (iSAdQualityCustomMediationRevenue != null) {
            if (!(iSAdQualityCustomMediationRevenue.getRevenue() < 0.0)) {
                if (!isNetworkValid(iSAdQualityCustomMediationRevenue.getMediationNetwork())) {
                    int i = lastCounter + 67;
                    counter = i % 128;
                    if (i % 2 == 0) {
                        float minVolume = AudioTrack.getMinVolume();
                        AdQualityLogger.logError(decryptText("", 97 >>> (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1)).intern(), decryptWithKey("", -1 >>> MotionEvent.axisFromString("")).intern());
                        return false;
                    }
                    float minVolume = AudioTrack.getMinVolume();
                    AdQualityLogger.logError(decryptText("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 32).intern(), decryptWithKey("", -1 - MotionEvent.axisFromString("")).intern());
                    return false;
                }
                if (!isSupportedAdType(iSAdQualityCustomMediationRevenue.getAdType())) {
                    int i = counter + 37;
                    lastCounter = i % 128;
                    if (i % 2 != 0) {
                        AdQualityLogger.logError(decryptText("", 84 >>> TextUtils.indexOf("", "", 0, 1)).intern(), decryptWithKey("", View.getDefaultSize(1, 0)).intern());
                        return false;
                    }
                    AdQualityLogger.logError(decryptText("", TextUtils.indexOf("", "", 0, 0) + 32).intern(), decryptWithKey("", View.getDefaultSize(0, 0)).intern());
                    return false;
                }
                return true;
            }
            // Reached only when the amount is negative; a null revenue skips straight to the final
            // return with no log.
            AdQualityLogger.logError(decryptText("", (ViewConfiguration.getEdgeSlop() >> 16) + 32).intern(), decryptText("", 67 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
        }
        return false;
    }

    /**
     * A null network is rejected; otherwise validity depends only on getNetworkName, so any
     * network constant that method does not list yields an empty name and is rejected.
     */
    private static boolean isNetworkValid(ISAdQualityMediationNetwork iSAdQualityMediationNetwork) {
        int i = lastCounter + 123;
        counter = i % 128;
        if (i % 2 == 0) {
            int i1 = 23 / 0;
            if (iSAdQualityMediationNetwork == null) {
                int i2 = counter + 19;
                lastCounter = i2 % 128;
                return false;
            }
        } else if (iSAdQualityMediationNetwork == null) {
            int i2 = counter + 19;
            lastCounter = i2 % 128;
            return false;
        }
        if (!TextUtils.isEmpty(getNetworkName(iSAdQualityMediationNetwork))) {
            int i2 = counter + 119;
            lastCounter = i2 % 128;
            return true;
        }
        int i2 = counter + 19;
        lastCounter = i2 % 128;
        return false;
    }

    /**
     * Uses identity comparison against four constants, so a null ad type matches none of them and
     * falls through to the rejection path.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType iSAdQualityAdType) {
        if (iSAdQualityAdType != ISAdQualityAdType.INTERSTITIAL && iSAdQualityAdType != ISAdQualityAdType.VIDEO) {
            int i = lastCounter + 65;
            counter = i % 128;
            if (iSAdQualityAdType != ISAdQualityAdType.REWARDED_VIDEO && iSAdQualityAdType != ISAdQualityAdType.REWARDED) {
                int i2 = counter + 71;
                lastCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 4 / 0;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Maps revenue to ratio, the network's name to label and the placement to url, marks the
     * handler active, then lets toJson produce the payload.
     */
    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue iSAdQualityCustomMediationRevenue) {
        BridgeCommandHandler bridgeCommandHandler = new BridgeCommandHandler();
        bridgeCommandHandler.setActive(true);
        bridgeCommandHandler.setRatio(Double.valueOf(iSAdQualityCustomMediationRevenue.getRevenue()));
        bridgeCommandHandler.setLabel(getNetworkName(iSAdQualityCustomMediationRevenue.getMediationNetwork()));
        bridgeCommandHandler.setUrl(iSAdQualityCustomMediationRevenue.getPlacement());
        JSONObject jsonObject = bridgeCommandHandler.toJson();
        int i = counter + 37;
        lastCounter = i % 128;
        return jsonObject;
    }

    /**
     * Compares the network against each constant in turn and returns an interned decoded name; a
     * null or unlisted network matches nothing and gets an empty string. The second argument to
     * each decode call sets how many decoded chars are kept.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork iSAdQualityMediationNetwork) {
        int i = lastCounter + 103;
        counter = i % 128;
        if (i % 2 == 0) {
            // Always throws a NullPointerException
            ((MediationRevenueReporter) null).superHashCode();
            if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
                return decryptText("", 5 - KeyEvent.getDeadChar(0, 0)).intern();
            }
        } else if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
            return decryptText("", 5 - KeyEvent.getDeadChar(0, 0)).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return decryptText("", 7 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
            return decryptWithKey("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            int i1 = counter + 19;
            lastCounter = i1 % 128;
            return decryptText("", i1 % 2 != 0 ? 36 >>> AndroidCharacter.getMirror('\u0011') : 58 - AndroidCharacter.getMirror('0')).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.MAX) {
            int i1 = lastCounter + 31;
            counter = i1 % 128;
            return decryptWithKey("", TextUtils.getOffsetAfter("", 0)).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.UNITY) {
            return decryptText("", TextUtils.lastIndexOf("", '0', 0, 0) + 9).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            String str = decryptWithKey("", Color.blue(0)).intern();
            int i1 = counter + 69;
            lastCounter = i1 % 128;
            if (i1 % 2 != 0) {
                // Always throws a NullPointerException
                ((MediationRevenueReporter) null).superHashCode();
            }
            return str;
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.OTHER) {
            String str = decryptWithKey("", TextUtils.indexOf("", '0') + 1).intern();
            int i1 = lastCounter + 111;
            counter = i1 % 128;
            return str;
        }
        return "";
    }

    // Decodes pairs of chars with 16 rounds of a TEA-like cipher
    private static String decryptText(String str, int i) {
        // The input is consumed two chars at a time, so its length must be even; an odd length
        // would read one index past the end.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String str2;
        synchronized (StringCipher.lock) {
            char[] cArr = new char[charArray.length];
            // StringCipher.index is static and shared, so the synchronized block keeps concurrent
            // callers from stepping on each other's position.
            StringCipher.index = 0;
            char[] cArr2 = new char[2];
            while (StringCipher.index < charArray.length) {
                cArr2[0] = charArray[StringCipher.index];
                cArr2[1] = charArray[StringCipher.index + 1];
                // The round sum starts high and drops by 40503 after each of the 16 rounds,
                // undoing the additions of encryption in reverse; after the first round it is
                // 58224 - 40503 = 17721.
                int i2 = 58224;
                int i3 = 0;
                while (i3 < 16) {
                    cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + i2) ^ ((cArr2[0] << 4) + cipherKeyC)) ^ ((cArr2[0] >>> 5) + cipherKeyA)));
                    cArr2[0] = (char) (cArr2[0] - (((cArr2[1] << 4) + cipherKeyD) ^ (((cArr2[1] >>> 5) + cipherKeyB) ^ (cArr2[1] + i2))));
                    i3++;
                    i2 -= 40503;
                }
                cArr[StringCipher.index] = cArr2[0];
                cArr[StringCipher.index + 1] = cArr2[1];
                StringCipher.index += 2;
            }
            // Only the first i decoded chars form the result, so i must not exceed the input
            // length; any decoded chars beyond i are discarded.
            str2 = new String(cArr, 0, i);
        }
        return str2;
    }

    // Decodes a string whose first four chars act as the key for the rest
    private static String decryptWithKey(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        String str2;
        synchronized (CharPermutation.lock) {
            // The first four permuted chars act as a key. From index 4 on, each char is XORed with
            // key char index % 4 and with (index - 4) * cipherSeed cut to 16 bits. For example,
            // index 5 uses key char 1 and 1 * cipherSeed.
            char[] permute = CharPermutation.permute(cipherSeed, charArray, i);
            CharPermutation.index = 4;
            while (CharPermutation.index < permute.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                permute[CharPermutation.index] = (char) (int) (permute[CharPermutation.index] ^ permute[CharPermutation.index % 4] ^ CharPermutation.cursor * cipherSeed);
                CharPermutation.index++;
            }
            // The four key chars are dropped, so the result is four chars shorter than the
            // permuted array.
            str2 = new String(permute, 4, permute.length - 4);
        }
        return str2;
    }

    /**
     * Returns Object's identity hash code for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
