/*
 * Static helpers for the bridge: starting an AsyncTask, reading the wall clock and the since-boot
 * clock, merging lists without duplicates, and decrypting a Base64 payload with a key derived from
 * a password. decrypt turns its hex IV and salt into bytes with hexToBytes and gets its algorithm,
 * provider, charset and log strings from decode2, which rebuilds text from the shared character
 * table under a lock. Most methods step the two static counters, and their parity picks branches
 * in executeTask and hexToBytes, so those results depend on which calls came before. decrypt logs
 * failures through BridgeErrorLogger and returns the text gathered so far.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class JsonUtils {
    /**
     * Each update stores some earlier counter value plus a constant, modulo 128, so both counters
     * stay in 0..127; only their parity is read back, to choose branches.
     */
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Character grid that decode2 reads from, laid out row by row with alphbets_length columns, so
     * cell (row, col) is at index row * alphbets_length + col.
     */
    private static char[] encypt_chars = {};
    /**
     * Width of the grid in encypt_chars, used by decode2 both as the divisor that splits a char
     * into row and column and as the wrap-around modulus.
     */
    private static char alphbets_length = 7;

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static void executeTask(AsyncTask<Object, Object, Object> target, Object... objects) {
        // The new counter value decides the version threshold: for example, flowCounter 3 gives i
        // = 8, which is even, so the pool executor needs API 32; an odd i only needs HONEYCOMB.
        int i = flowCounter + 5;
        flowState = i % 128;
        boolean z = (i % 2 == 0);
        if (z ? Build.VERSION.SDK_INT >= 32 : Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // THREAD_POOL_EXECUTOR runs tasks in parallel, while plain execute() may queue them
            // behind other AsyncTasks on one serial thread.
            target.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objects);
            return;
        }
        target.execute(objects);
        int i2 = flowState + 45;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static long currentTimeMillis() {
        int i = flowState + 97;
        flowCounter = i % 128;
        // Wall-clock milliseconds since the epoch; this jumps if the user or network changes the
        // system time.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int i2 = flowCounter + 21;
        flowState = i2 % 128;
        return timeInMillis;
    }

    public static long elapsedRealtime() {
        int i = flowState + 37;
        flowCounter = i % 128;
        // Milliseconds since boot, including deep sleep, and monotonic, so differences between two
        // calls are real durations.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i2 = flowState + 87;
        flowCounter = i2 % 128;
        return elapsedRealtime;
    }

    public static List mergeUnique(List list, List list2) {
        // The first list must not be null, because the HashSet copy constructor throws on null;
        // only the second list is optional.
        Set hashSet = new HashSet<>(list);
        if (list2 != null) {
            int i = flowCounter + 37;
            flowState = i % 128;
            hashSet.addAll(list2);
            int i2 = flowCounter + 67;
            flowState = i2 % 128;
        }
        // The result holds each element once, across both lists, in hash order and not in input
        // order: [a, b, a] merged with [b, c] yields a, b and c in any order.
        return new ArrayList<>(hashSet);
    }

    public static String decrypt(String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder();
        try {
            // Flag 0 is Base64.DEFAULT; str must decode to at least 16 bytes, or copyOfRange below
            // throws and the outer catch logs it.
            byte[] decode = Base64.decode(str.getBytes(), 0);
            // The first 16 bytes of the payload are skipped
            byte[] copyOfRange = Arrays.copyOfRange(decode, 16, decode.length);
            InputStream cipherInputStream = null;
            try {
                // str3 is the IV and str4 the salt, both as hex text; only the first
                // getBlockSize() bytes of the IV are used, so str3 needs at least twice that many
                // hex digits.
                byte[] hexToBytes = hexToBytes(str3);
                byte[] hexToBytes2 = hexToBytes(str4);
                float minVolume = AudioTrack.getMinVolume();
                Cipher instance = Cipher.getInstance(decode2((byte) (48 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))), "", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20).intern());
                // The key comes from str2 as the password, with one iteration and a 256-bit
                // length; the factory is looked up by algorithm and provider name, both from
                // decode2.
                PBEKeySpec keySpec = new PBEKeySpec(str2.toCharArray(), hexToBytes2, 1, 256);
                // Mode 2 is Cipher.DECRYPT_MODE.
                instance.init(2, SecretKeyFactory.getInstance(decode2((byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 36), "", Color.rgb(0, 0, 0) + 16777250).intern(), decode2((byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 49), "", 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()).generateSecret(keySpec), new IvParameterSpec(hexToBytes, 0, instance.getBlockSize()));
                cipherInputStream = new CipherInputStream(new ByteArrayInputStream(copyOfRange), instance);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                decode2((byte) (28 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1))), "", Drawable.resolveOpacity(0, 0) + 5).intern();
                byte[] bArr = new byte[8192];
                // Reads the plaintext in 8192-byte chunks until read() returns -1, converting each
                // chunk to text on its own with the charset named by decode2.
                for (int read = cipherInputStream.read(bArr); read >= 0; read = cipherInputStream.read(bArr)) {
                    sb.append(new String(bArr, 0, read, decode2((byte) (TextUtils.indexOf("", "", 0, 0) + 28), "", 5 - KeyEvent.getDeadChar(0, 0)).intern()));
                }
            } catch (Throwable th) {
                try {
                    String intern = decode2((byte) (TextUtils.getOffsetBefore("", 0) + 3), "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14).intern();
                    byte mirror = (byte) (169 - AndroidCharacter.getMirror('0'));
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    BridgeErrorLogger.log(intern, decode2(mirror, "", 22 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1))).intern(), th, false);
                } catch (Throwable th2) {
                    if (cipherInputStream != null) {
                        try {
                            cipherInputStream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    throw th2;
                }
                if (cipherInputStream != null) {
                    try {
                        cipherInputStream.close();
                    } catch (Throwable ignored) {
                    }
                    return sb.toString();
                }
                int i = flowState + 101;
                flowCounter = i % 128;
                return sb.toString();
            }
            try {
                // On the success path the stream is closed here; a failing close still returns the
                // full text.
                cipherInputStream.close();
            } catch (Throwable ignored) {
                return sb.toString();
            }
            int i2 = flowCounter + 47;
            flowState = i2 % 128;
        } catch (Throwable e) {
            byte indexOfChar = (byte) (2 - TextUtils.indexOf("", '0', 0));
            long uptimeMillis = SystemClock.uptimeMillis();
            String intern = decode2(indexOfChar, "", 15 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))).intern();
            String intern2 = decode2((byte) (ExpandableListView.getPackedPositionGroup(0L) + 93), "", 27 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
            BridgeErrorLogger.log(intern, intern2, e, false);
        }
        return sb.toString();
    }

    private static byte[] hexToBytes(String str) {
        int i = flowState + 75;
        flowCounter = i % 128;
        // On the path where i3 is odd, each pair of hex digits becomes one byte, high nibble
        // first: "0aff" gives 0x0a and 0xff. An odd-length string makes charAt(j2 + 1) throw, and
        // a non-hex digit contributes -1 from Character.digit.
        int length = str.length();
        byte[] bArr = new byte[(length / 2)];
        int j2 = 0;
        while (j2 < length) {
            int i3 = flowCounter + 45;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                bArr[j2 / 2] = (byte) ((Character.digit(str.charAt(j2), 16) << 4) + Character.digit(str.charAt(j2 + 1), 16));
                j2 += 2;
            } else {
                bArr[j2 - 4] = (byte) (Character.digit(str.charAt(j2), 109) - 4 + Character.digit(str.charAt(j2 << 1), 4));
                j2 += 80;
            }
            int i4 = flowCounter + 83;
            flowState = i4 % 128;
        }
        return bArr;
    }

    // Decodes character pairs with a digraph substitution over the character table
    private static String decode2(byte b, String str, int i) {
        // All DecoderState fields are shared scratch space, so the whole decode runs under
        // DecoderState.lock; without it, two threads would overwrite each other's index and
        // coordinates.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : null);
        String result;
        synchronized (DecoderState.lock) {
            char[] cArr = encypt_chars;
            char c2 = alphbets_length;
            char[] cArr2 = new char[i];
            // An odd length leaves a last char with no partner, so it is only shifted down by b
            // and the pair loop covers the even prefix.
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                DecoderState.index = 0;
                while (DecoderState.index < i) {
                    DecoderState.num1 = charArray[DecoderState.index];
                    DecoderState.num2 = charArray[DecoderState.index + 1];
                    // Identical pairs cannot be placed in the grid as two distinct cells, so each
                    // char is just shifted by b.
                    if (DecoderState.num1 == DecoderState.num2) {
                        cArr2[DecoderState.index] = (char) (DecoderState.num1 - b);
                        cArr2[DecoderState.index + 1] = (char) (DecoderState.num2 - b);
                    } else {
                        DecoderState.row1 = DecoderState.num1 / c2;
                        DecoderState.col1 = DecoderState.num1 % c2;
                        DecoderState.row2 = DecoderState.num2 / c2;
                        DecoderState.col2 = DecoderState.num2 % c2;
                        // Same column: each char moves up one row, wrapping from row 0 to the last
                        // row. With width 7, chars 9 and 16 are (1,2) and (2,2), so they map to
                        // cells 2 and 9.
                        if (DecoderState.col1 == DecoderState.col2) {
                            DecoderState.row1 = ((DecoderState.row1 + c2) - 1) % c2;
                            DecoderState.row2 = ((DecoderState.row2 + c2) - 1) % c2;
                            int c3 = (DecoderState.row1 * c2) + DecoderState.col1;
                            int c4 = (DecoderState.row2 * c2) + DecoderState.col2;
                            cArr2[DecoderState.index] = cArr[c3];
                            cArr2[DecoderState.index + 1] = cArr[c4];
                        } else if (DecoderState.row1 == DecoderState.row2) {
                            DecoderState.col1 = ((DecoderState.col1 + c2) - 1) % c2;
                            DecoderState.col2 = ((DecoderState.col2 + c2) - 1) % c2;
                            int c5 = (DecoderState.row1 * c2) + DecoderState.col1;
                            int c6 = (DecoderState.row2 * c2) + DecoderState.col2;
                            cArr2[DecoderState.index] = cArr[c5];
                            cArr2[DecoderState.index + 1] = cArr[c6];
                        } else {
                            // Otherwise the two chars are opposite corners of a rectangle, and
                            // each takes the cell in its own row and the other char's column.
                            int c7 = (DecoderState.row1 * c2) + DecoderState.col2;
                            int c8 = (DecoderState.row2 * c2) + DecoderState.col1;
                            cArr2[DecoderState.index] = cArr[c7];
                            cArr2[DecoderState.index + 1] = cArr[c8];
                        }
                    }
                    DecoderState.index += 2;
                }
            }
            result = new String(cArr2);
        }
        return result;
    }

    // The time an event is created and the clock it is sent by (EventReporter).
    public static long currentTime() {
        return currentTimeMillis();
    }

    /**
     * Based on elapsedRealtime, so intervals measured with it are unaffected by changes to the
     * wall clock, unlike currentTime.
     */
    public static long sessionTime() {
        return elapsedRealtime();
    }
}
