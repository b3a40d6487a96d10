/*
 * Adapts an ad library to AdapterBase: resolveClass maps a requested class name to one of that
 * library's classes, getVersion reads its version string by reflection, and createHandlers
 * registers one handler that extracts a Reward's type. Every name these methods compare against or
 * look up is produced at run time by decryptString or decodeString. Both decoders serialize on a
 * shared lock because they keep their working state in static fields. Most methods also advance
 * the stateA/stateB counter pair, and a few resolveClass results depend on the parity of those
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTargetBridge extends AdapterBase {

    // Rolling counters; their parity steers some of the branches below.
    private static int stateA;

    /**
     * Starts at 1 while stateA starts at 0; each update sets one counter to the other plus a
     * constant, reduced modulo 128, so written values stay in 0..127.
     */
    private static int stateB = 1;

    /**
     * Key for decryptString: passed to CharPermutation.permute and multiplied by each char's
     * position past the key prefix before the XOR.
     */
    private static long seed = 1834636776452951695L;

    /**
     * Added to decodeString's start argument to give the code of the first output char; callers
     * offset start by about its negative so the sum is small.
     */
    private static int saltA = -674813550;

    /**
     * Added to decodeString's index to form table positions; callers pass index near its negative
     * so the position is a small non-negative offset.
     */
    private static int saltB = 775259156;

    /**
     * Added to decodeString's length: callers mostly pass -4, so count becomes -1, the value that
     * switches to reading the count from the table.
     */
    private static int bias = 3;

    private static short[] shortTable;

    /**
     * Read whenever non-null; shortTable is consulted only when this reference is null, in both
     * the count lookup and the character loop.
     */
    private static byte[] byteTable = {};


    public MyTargetBridge(String targetClassName) {
        super(targetClassName);
    }

    @Override
    public final String getVersion() {
        // Only advances the shared counters; the new stateB is not read again in this method.
        int counter = stateA + 79;
        stateB = counter % 128;
        String member = null;
        String version;
        try {
            // Reads a static field of MyTargetVersion, hence get(null); the start index is 1
            // whenever the double-tap timeout is below 65536 ms, since the shift then yields 0.
            version = (String) MyTargetVersion.class
                    .getDeclaredField(decryptString("",
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern()).get(null);
        } catch (Exception ignored) {
            // Fallback when the direct field read throws: a second decoded name goes to
            // ReflectionHelper's readField, and if that also throws, member stays null and null is
            // returned.
            try {
                member = ReflectionHelper.getInstance().getUtils().readField(MyTargetVersion.class,
                        decodeString((byte) (Color.blue(0) - 65),
                                (short) (99 - ExpandableListView.getPackedPositionGroup(0L)),
                                Color.green(0) - 775259156, ExpandableListView.getPackedPositionType(0L) - 4,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 674813644).intern());
            } catch (Exception e) {
            }
            // This early return skips the counter update at the end, so the fallback path leaves
            // stateA unchanged.
            return member;
        }
        counter = stateB + 3;
        stateA = counter % 128;
        return version;
    }

    @Override
    final Class resolveClass(String className) {
        // className must be non-null, since hashCode is called on it directly. The first switch
        // matches the hash against fixed values, decodes a candidate name only in the matching
        // case and confirms with equals to rule out collisions, producing an index or -1; the
        // second switch turns that index into a class.
        int counter = stateB + 63;
        stateA = counter % 128;
        int result;
        switch (className.hashCode()) {
            case -2103294848:
                if (className.equals(decryptString("", (ViewConfiguration.getTouchSlop() >> 8) + 1).intern())) {
                    counter = stateB + 95;
                    stateA = counter % 128;
                    // For an odd counter (stateB even) the index is 69, which the second switch
                    // does not map, so null is returned; otherwise 9 yields AudioData.
                    result = counter % 2 != 0 ? 69 : 9;
                } else {
                    result = -1;
                }
                break;
            case -1850459313: {
                byte mask = (byte) (34 - TextUtils.lastIndexOf("", '0'));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The nested ternary is the sign (-1, 0 or 1) of elapsedRealtime, so offset is 33
                // shifted by at most one; the same sign pattern recurs in later cases.
                short offset = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 33);
                // Addition binds tighter than the shift, and thread priorities lie in -20..19, so
                // (priority + 20) >> 6 is 0 and index is -775259038.
                int index = -775259038 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                if (className.equals(decodeString(mask, offset, index, -4 - Color.green(0),
                        674813632 - TextUtils.indexOf("", "")).intern())) {
                    result = 13;
                } else {
                    result = -1;
                }
                break;
            }
            case -1766129765: {
                byte mask = (byte) (-71 - TextUtils.indexOf("", '0', 0));
                short offset = (short) (-46 - View.resolveSizeAndState(0, 0, 0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int index = -775259128 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
                // Jump-tap timeouts and key codes are far below 65536, so both shifts give 0:
                // length is -4 and start is 674813627.
                int length = (ViewConfiguration.getJumpTapTimeout() >> 16) - 4;
                int start = (KeyEvent.getMaxKeyCode() >> 16) + 674813627;
                if (className.equals(decodeString(mask, offset, index, length, start).intern())) {
                    result = 2;
                } else {
                    result = -1;
                }
                break;
            }
            case -1282477456: {
                byte mask = (byte) (-109 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                short offset = (short) (22 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)));
                // combineMeasuredStates ORs its two arguments, giving 0 here, so index is
                // -775259144.
                int index = -775259144 - View.combineMeasuredStates(0, 0);
                int length = TextUtils.indexOf("", "", 0) - 4;
                int start = 674813627 - TextUtils.indexOf("", "", 0, 0);
                if (className.equals(decodeString(mask, offset, index, length, start).intern())) {
                    result = 1;
                } else {
                    result = -1;
                }
                break;
            }
            case -958537051:
                if (className.equals(decryptString("", 1 - Color.argb(0, 0, 0, 0)).intern())) {
                    result = 7;
                } else {
                    result = -1;
                }
                break;
            case -609786639: {
                byte mask = (byte) (-94 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                // Color.green(0) extracts bits 8..15 of 0, so offset is 43; getMirror('0') returns
                // '0' (48) because digits have no mirrored form, which gives start 674813632.
                short offset = (short) (Color.green(0) + 43);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int index = (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) - 775259033;
                int length = TextUtils.indexOf("", "", 0, 0) - 4;
                int start = 674813680 - AndroidCharacter.getMirror('0');
                if (className.equals(decodeString(mask, offset, index, length, start).intern())) {
                    counter = stateB + 49;
                    stateA = counter % 128;
                    result = 14;
                } else {
                    result = -1;
                }
                break;
            }
            case -498709917:
                // myPid() and myTid() stay below 2^22 under the Linux pid limit, so shifting them
                // right by 22 gives 0 here and in later cases; getAbsoluteGravity(0, 0) is also 0.
                if (className.equals(decodeString((byte) (-48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        (short) ((android.os.Process.myTid() >> 22) + 89),
                        -775259060 - Gravity.getAbsoluteGravity(0, 0), -4 - (KeyEvent.getMaxKeyCode() >> 16),
                        674813623 - (android.os.Process.myPid() >> 22)).intern())) {
                    result = 12;
                } else {
                    result = -1;
                }
                break;
            case -393802555: {
                byte mask = (byte) (-76 - Color.blue(0));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                short offset = (short) ((zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 114);
                // ImageFormat.getBitsPerPixel returns -1 for the unknown format 0, so index is
                // -775259022.
                if (className.equals(decodeString(mask, offset,
                        ImageFormat.getBitsPerPixel(0) - 775259021, TextUtils.lastIndexOf("", '0') - 3,
                        (android.os.Process.myPid() >> 22) + 674813632).intern())) {
                    // The counter update that follows runs after the index is set and does not
                    // change it.
                    result = 15;
                    counter = stateA + 113;
                    stateB = counter % 128;
                } else {
                    result = -1;
                }
                break;
            }
            case 65555862:
                if (className.equals(decryptString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern())) {
                    result = 19;
                } else {
                    result = -1;
                }
                break;
            case 320151695: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decryptString("",
                        globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    counter = stateB + 85;
                    stateA = counter % 128;
                    // An odd counter (stateB even) gives the unmapped index 115 and so a null
                    // class; otherwise 11 yields InterstitialAd.
                    result = counter % 2 != 0 ? 115 : 11;
                } else {
                    result = -1;
                }
                break;
            }
            case 421929408: {
                byte mask = (byte) (114 - KeyEvent.getDeadChar(0, 0));
                short offset = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 33);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int index = -775259077 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
                if (className.equals(decodeString(mask, offset, index, -4 - Color.argb(0, 0, 0, 0),
                        674813616 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    result = 10;
                } else {
                    result = -1;
                }
                break;
            }
            case 448638071:
                if (className.equals(decryptString("", TextUtils.indexOf("", "", 0, 0) + 1).intern())) {
                    result = 16;
                } else {
                    result = -1;
                }
                break;
            case 487251537:
                if (className.equals(decodeString((byte) (-17 - AndroidCharacter.getMirror('0')),
                        (short) (KeyEvent.getDeadChar(0, 0) - 3),
                        -775259098 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        TextUtils.indexOf("", "", 0, 0) - 4,
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 674813615).intern())) {
                    result = 5;
                } else {
                    result = -1;
                }
                break;
            case 544598087:
                if (className.equals(decryptString("", -TextUtils.indexOf("", '0')).intern())) {
                    counter = stateA + 65;
                    stateB = counter % 128;
                    // Either parity leads to MyTargetActivity, because indices 3 and 4 share one
                    // branch below.
                    result = counter % 2 == 0 ? 3 : 4;
                } else {
                    result = -1;
                }
                break;
            case 1125320581:
                if (className.equals(decryptString("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    result = 8;
                } else {
                    result = -1;
                }
                break;
            case 1146816194: {
                byte mask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 110);
                float length = PointF.length(0.0f, 0.0f);
                short offset = (short) (-70 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)));
                if (className.equals(decodeString(mask, offset,
                        View.combineMeasuredStates(0, 0) - 775259004, -4 - View.combineMeasuredStates(0, 0),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 674813627).intern())) {
                    result = 17;
                } else {
                    result = -1;
                }
                break;
            }
            case 1413638316:
                if (className.equals(decodeString((byte) (-6 - Color.red(0)),
                        (short) (TextUtils.getOffsetAfter("", 0) - 60),
                        -775259114 - TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getJumpTapTimeout() >> 16) - 4,
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 674813627).intern())) {
                    // Shares index 3, so this name also resolves to MyTargetActivity.
                    result = 3;
                } else {
                    result = -1;
                }
                break;
            case 1955824356: {
                byte mask = (byte) (android.os.Process.getGidForName("") + 107);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                short offset = (short) (-98 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)));
                int index = -775258992 - (KeyEvent.getMaxKeyCode() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decodeString(mask, offset, index,
                        (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) - 4,
                        android.os.Process.getGidForName("") + 674813616).intern())) {
                    counter = stateB + 25;
                    stateA = counter % 128;
                    // An odd counter gives the unmapped 58 (null); an even one gives 18,
                    // MyTargetView.AdSize.
                    result = counter % 2 != 0 ? 58 : 18;
                } else {
                    result = -1;
                }
                break;
            }
            case 1982630644: {
                byte mask = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 94);
                short offset = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 9);
                int index = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 775259084;
                int length = -5 - TextUtils.lastIndexOf("", '0');
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeString(mask, offset, index, length,
                        (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 674813615).intern())) {
                    counter = stateB + 111;
                    stateA = counter % 128;
                    // An odd counter gives the unmapped 52 (null); an even one gives 6, BaseAd.
                    result = counter % 2 != 0 ? 52 : 6;
                } else {
                    result = -1;
                }
                break;
            }
            case 2040577055:
                if (className.equals(decryptString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern())) {
                    result = 0;
                } else {
                    result = -1;
                }
                break;
            default:
                result = -1;
                break;
        }
        // Any index without a branch falls to default and returns null; this covers -1 and the
        // parity-dependent 52, 58, 69 and 115.
        switch (result) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11: {
                Class<InterstitialAd> interstitialClass = InterstitialAd.class;
                counter = stateB + 105;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    ((MyTargetBridge) null).superHashCode();
                }
                return interstitialClass;
            }
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdapterBase.MethodHandler> createHandlers() {
        // A fresh map on each call, holding one entry keyed by a decoded method name.
        Map<String, AdapterBase.MethodHandler> handlers = new HashMap<>();
        byte mask = (byte) (TextUtils.getTrimmedLength("") + 67);
        short offset = (short) (15 - TextUtils.indexOf("", '0', 0, 0));
        // Fading-edge lengths are below 2^16 and thread ids below 2^22, so both shifts give 0:
        // index is -775258986 and length is -4, which selects the table-supplied count.
        int index = -775258986 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int length = (android.os.Process.myTid() >> 22) - 4;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // getPackedPositionForGroup(0) packs group 0 as 0, so its sign is 0 and start is
        // 674813653.
        handlers.put(decodeString(mask, offset, index, length,
                674813653 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1))).intern(),
                new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CommandCallback callback) {
                int counter = stateB + 61;
                stateA = counter % 128;
                // args needs a Reward at index 0: an empty list throws IndexOutOfBoundsException
                // and any other element type throws ClassCastException.
                String type = getRewardType((Reward) args.get(0));
                if (counter % 2 != 0) {
                    int trap = 74 / 0;
                }
                return type;
            }
        });
        int counter = stateA + 85;
        stateB = counter % 128;
        return handlers;
    }

    /**
     * Returns the public type field unchanged; a null reward throws NullPointerException. Both
     * counter updates read stateB, so stateA ends as (stateB + 33) % 128.
     */
    private static String getRewardType(Reward reward) {
        int counter = stateB + 101;
        stateA = counter % 128;
        String type = reward.type;
        counter = stateB + 33;
        stateA = counter % 128;
        return type;
    }

    // Unscrambles a string whose first four chars act as the key.
    private static String decryptString(String encoded, int startIndex) {
        // A null encoded is passed on as a null array; how it is handled is left to
        // CharPermutation.permute.
        char[] characters = encoded != null ? encoded.toCharArray() : null;
        String result;
        // CharPermutation.index and cursor are shared static fields, so the loop holds
        // CharPermutation.lock for its whole run.
        synchronized (CharPermutation.lock) {
            char[] permuted = CharPermutation.permute(seed, characters, startIndex);
            // The first four chars serve as the key and are left as they are.
            CharPermutation.index = 4;
            while (CharPermutation.index < permuted.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                // XOR of two chars with a long yields a long, and the int then char casts keep its
                // low 16 bits. At position 4 the cursor is 0, so only permuted[0] is applied; at
                // position 5 it is permuted[1] plus seed times 1.
                permuted[CharPermutation.index] = (char) (int) (permuted[CharPermutation.index]
                        ^ permuted[CharPermutation.index % 4] ^ CharPermutation.cursor * seed);
                CharPermutation.index++;
            }
            // Needs at least four chars: a shorter array makes the offset exceed the length, and
            // the String constructor throws.
            result = new String(permuted, 4, permuted.length - 4);
        }
        return result;
    }

    // Rebuilds a string from the lookup tables as a running sum of masked deltas.
    private static String decodeString(byte mask, short offset, int index, int length, int start) {
        String result;
        // All loop state lives in static SharedFlags fields, so the whole decode holds
        // SharedFlags.lock.
        synchronized (SharedFlags.lock) {
            StringBuilder sb = new StringBuilder();
            int count = length + bias;
            // A count of exactly -1 (length -4 plus bias 3) means the real count is stored in the
            // table at saltB + index.
            boolean fromTable = count == -1;
            if (fromTable) {
                if (byteTable != null) {
                    // Casting to byte (or short) wraps the table value plus bias into that type's
                    // range.
                    count = (byte) (byteTable[saltB + index] + bias);
                } else {
                    count = (short) (shortTable[saltB + index] + bias);
                }
            }
            // A zero or negative count returns an empty string.
            if (count > 0) {
                // The cursor begins at the last entry of the run and counts down, so entries are
                // read in reverse. With a table count at position p and a count of 3, entries p+2
                // then p+1 are read; the +1 skips over the count entry itself.
                SharedFlags.intValueAlt = index + count - 2 + saltB + (fromTable ? 1 : 0);
                SharedFlags.byteValue = mask;
                // Produces count chars in all: the first from start + saltA alone, then one per
                // table entry.
                sb.append(SharedFlags.charValueA = (char) (start + saltA));
                SharedFlags.charValueB = SharedFlags.charValueA;
                SharedFlags.intValue = 1;
                while (SharedFlags.intValue < count) {
                    if (byteTable != null) {
                        byte value = byteTable[SharedFlags.intValueAlt--];
                        // (value + offset) is cast back to byte before the XOR with mask, so each
                        // delta stays within -128..127, and the char cast wraps the running sum
                        // modulo 65536.
                        SharedFlags.charValueA =
                                (char) (SharedFlags.charValueB + ((byte) (value + offset) ^ SharedFlags.byteValue));
                    } else {
                        short value = shortTable[SharedFlags.intValueAlt--];
                        SharedFlags.charValueA =
                                (char) (SharedFlags.charValueB + ((short) (value + offset) ^ SharedFlags.byteValue));
                    }
                    sb.append(SharedFlags.charValueA);
                    // Each char is the previous one plus its delta, so a change to one entry
                    // shifts every later char.
                    SharedFlags.charValueB = SharedFlags.charValueA;
                    SharedFlags.intValue++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
