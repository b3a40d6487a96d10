/*
 * Builds the class's public string constants when the class loads by decoding them from static
 * tables. The static initializer first calls initTables to set the tables and the offsets
 * tableBase, charOffset and offsetKey. It then calls decodeChars or decodeString once per constant
 * and interns each result. decodeChars builds a string as a running sum of XOR-masked table
 * entries. decodeString copies a slice of charTable and applies a fixed sequence of reversible
 * transforms. Each method keeps its working values in static fields of SharedFlags or DecodeState
 * and holds that class's lock while it runs, so concurrent calls do not interleave.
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

public final class StringDecryptor {
    /**
     * Supplies the deltas for decodeChars, indexed relative to tableBase. Whenever it is non-null,
     * decodeChars reads it instead of shortTable.
     */
    private static byte[] byteTable;
    /**
     * The 16-bit source of deltas, read by decodeChars only when byteTable is null. It uses the
     * same tableBase-relative indexing as byteTable.
     */
    private static short[] shortTable;
    /**
     * Added to every tableIndex argument. Callers pass indices offset by its magnitude so the sum
     * is a position near the table start, e.g. 994708213 plus tableBase -994708203 gives 10.
     */
    private static int tableBase;
    /**
     * The array that decodeString copies from, using the start and length taken from its args
     * array.
     */
    private static char[] charTable;
    /**
     * Added to decodeChars' firstChar argument to form the first output character. The char
     * conversion keeps only the low 16 bits of that sum.
     */
    private static int charOffset;
    /**
     * Added to decodeChars' lengthOffset to get the character count. It is also added to a table
     * entry when the count is stored in the table.
     */
    private static int offsetKey;
    private static int counter;

    static {
        // Must run first, because every decode call below reads the tables and offsets it assigns.
        initTables();
        // Each argument is a literal adjusted by an Android framework call on fixed inputs.
        // TextUtils.indexOf on an empty string returns -1 and View.combineMeasuredStates(0, 0)
        // returns 0, so the length argument here is -1, which with offsetKey 12 gives an
        // 11-character string. intern() returns the pooled instance, so equal constants share one
        // object.
        stringConstant01 = decodeChars((byte) (-1 - TextUtils.indexOf("", '0')), (short) (-16777143 - Color.rgb(0, 0, 0)),
                TextUtils.indexOf("", "", 0, 0) + 994708203, -1 - View.combineMeasuredStates(0, 0),
                628016066 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        // Shifting right by 16 drops the setting's low 16 bits, so only its higher bits reach the
        // key.
        byte key02 = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        short addend02 = (short) (-16 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int index02 = 994708213 - View.MeasureSpec.getMode(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The nested conditional is a hand-written signum giving -1, 0 or 1. Subtracting 9 makes
        // lengthOffset between -10 and -8, which means 2 to 4 characters.
        stringConstant02 = decodeChars(key02, addend02, index02, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 9,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 628016066).intern();
        // The boolean chooses whether decodeString reverses the characters after rotating them,
        // and the string argument supplies its per-position flag bytes.
        stringConstant03 = decodeString(true, new int[]{}, "").intern();
        stringConstant04 = decodeString(true, new int[]{}, "").intern();
        // A null third argument makes decodeString skip its flag-driven stage.
        stringConstant05 = decodeString(true, new int[]{}, null).intern();
        stringConstant06 = decodeChars((byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (short) (-36 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                TextUtils.indexOf("", '0', 0) + 994708217, -10 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                628016077 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The signum of the packed group position makes the key -1, 0 or 1, depending on the sign
        // of that packed value.
        byte key07 = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        short addend07 = (short) (-25 - Color.argb(0, 0, 0, 0));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Comparing against -1 rather than 0 makes this signum report the sign of the thread time
        // plus one.
        stringConstant07 = decodeChars(key07, addend07,
                994708218 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                -6 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 628016080 - TextUtils.getTrimmedLength(""))
                .intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // One minus the signum of the zoom timeout gives a key of 0 when the timeout is positive.
        byte key08 = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        short addend08 = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 94);
        int index08 = 994708221 - TextUtils.indexOf("", '0', 0, 0);
        // The meta-state mask is narrowed to a byte before the subtraction, so only its low eight
        // bits affect the length.
        int lengthOffset08 = -5 - (byte) KeyEvent.getModifierMetaStateMask();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        stringConstant08 = decodeChars(key08, addend08, index08, lengthOffset08,
                628016076 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
        byte key09 = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        // PointF.length(0, 0) is the length of a zero vector, so the signum below yields 0 and the
        // addend is 53.
        float length = PointF.length(0.0F, 0.0F);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        stringConstant09 = decodeChars(key09, (short) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 53),
                (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 994708229,
                -2 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 628016080).intern();
        // Thread priority plus 20, shifted right by 6, is 0 for any priority from -20 through 43.
        stringConstant10 = decodeChars((byte) (ViewConfiguration.getFadingEdgeLength() >> 16), (short) (-74 - Color.alpha(0)),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 994708237,
                -5 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 628016070 - TextUtils.indexOf("", ""))
                .intern();
        stringConstant11 = decodeString(false, new int[]{}, "").intern();
        byte key12 = (byte) TextUtils.getOffsetBefore("", 0);
        float length1 = PointF.length(0.0F, 0.0F);
        short addend12 = (short) (62 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1));
        int index12 = 994708242 - ExpandableListView.getPackedPositionChild(0L);
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        stringConstant12 = decodeChars(key12, addend12, index12,
                (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1) - 2,
                628016073 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1)).intern();
        byte key13 = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
        short addend13 = (short) (-117 - TextUtils.indexOf("", '0', 0, 0));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        stringConstant13 = decodeChars(key13, addend13, 994708253 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) - 8,
                View.combineMeasuredStates(0, 0) + 628016058).intern();
        stringConstant14 = decodeChars((byte) View.resolveSizeAndState(0, 0, 0), (short) (22 - Color.argb(0, 0, 0, 0)),
                994708256 - TextUtils.indexOf("", "", 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 7,
                (ViewConfiguration.getTouchSlop() >> 8) + 628016058).intern();
        byte key15 = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
        short addend15 = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 37);
        int index15 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 994708260;
        long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
        stringConstant15 = decodeChars(key15, addend15, index15,
                (packedPositionForGroup3 < 0L ? -1 : packedPositionForGroup3 == 0L ? 0 : 1) - 7,
                TextUtils.indexOf("", '0', 0, 0) + 628016059).intern();
        stringConstant16 = decodeString(true, new int[]{}, "").intern();
        float maxVolume = AudioTrack.getMaxVolume();
        // A positive maximum volume gives a signum of 1, which makes the key 0.
        byte key17 = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        short addend17 = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 25);
        float minVolume = AudioTrack.getMinVolume();
        long packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        stringConstant17 = decodeChars(key17, addend17, 994708264 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (packedPositionForGroup4 < 0L ? -1 : packedPositionForGroup4 == 0L ? 0 : 1) - 4,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 628016064).intern();
        stringConstant18 = decodeChars((byte) TextUtils.getOffsetAfter("", 0),
                (short) (-61 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                TextUtils.lastIndexOf("", '0', 0) + 994708272, -4 - (ViewConfiguration.getScrollBarSize() >> 8),
                TextUtils.lastIndexOf("", '0', 0, 0) + 628016061).intern();
        stringConstant19 = decodeString(false, new int[]{}, "").intern();
        // MotionEvent.axisFromString returns -1 for an unknown label, so the empty label adds 1 to
        // -77.
        stringConstant20 = decodeChars((byte) View.MeasureSpec.getSize(0), (short) (-77 - MotionEvent.axisFromString("")),
                TextUtils.indexOf("", "", 0) + 994708278, (ViewConfiguration.getDoubleTapTimeout() >> 16) - 5,
                (KeyEvent.getMaxKeyCode() >> 16) + 628016060).intern();
        stringConstant21 = decodeString(true, new int[]{}, "").intern();
        stringConstant22 = decodeString(true, new int[]{}, "").intern();
        byte key23 = (byte) View.resolveSize(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        short addend23 = (short) (67 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        int index23 = 994708284 - View.combineMeasuredStates(0, 0);
        float minVolume1 = AudioTrack.getMinVolume();
        float maxVolume1 = AudioTrack.getMaxVolume();
        stringConstant23 = decodeChars(key23, addend23, index23, -5 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1),
                628016077 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)).intern();
        byte key24 = (byte) View.MeasureSpec.getSize(0);
        short addend24 = (short) (-84 - View.combineMeasuredStates(0, 0));
        int index24 = 994708290 - TextUtils.getTrimmedLength("");
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        stringConstant24 = decodeChars(key24, addend24, index24, -4 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1),
                628016079 - KeyEvent.getDeadChar(0, 0)).intern();
        stringConstant25 = decodeString(true, new int[]{}, null).intern();
        stringConstant26 = decodeString(false, new int[]{}, "").intern();
        stringConstant27 = decodeString(false, new int[]{}, "").intern();
        stringConstant28 = decodeString(false, new int[]{}, "").intern();
        byte key29 = (byte) TextUtils.indexOf("", "", 0);
        short addend29 = (short) (121 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int index29 = 994708296 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        stringConstant29 = decodeChars(key29, addend29, index29, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 8,
                (ViewConfiguration.getScrollBarSize() >> 8) + 628016066).intern();
        byte key30 = (byte) Drawable.resolveOpacity(0, 0);
        short addend30 = (short) (Color.red(0) - 44);
        int index30 = 994708299 - TextUtils.indexOf("", '0', 0);
        float length2 = PointF.length(0.0F, 0.0F);
        stringConstant30 = decodeChars(key30, addend30, index30, (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) - 7,
                628016065 - TextUtils.indexOf("", '0')).intern();
        // myTid() >> 22 is 0 for any thread id below 4194304, so the key depends on the size of
        // the thread id.
        byte key31 = (byte) (android.os.Process.myTid() >> 22);
        short addend31 = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 61);
        int index31 = Drawable.resolveOpacity(0, 0) + 994708304;
        float length3 = PointF.length(0.0F, 0.0F);
        stringConstant31 = decodeChars(key31, addend31, index31, -7 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1),
                628016066 - Color.blue(0)).intern();
        long packedPositionForGroup5 = ExpandableListView.getPackedPositionForGroup(0);
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        byte key32 = (byte) (packedPositionForGroup5 < 0L ? -1 : packedPositionForGroup5 == 0L ? 0 : 1);
        short addend32 = (short) ((elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 119);
        int index32 = 994708308 - TextUtils.indexOf("", "", 0, 0);
        // complexToFraction of 0 with zero base and pbase is 0, so the signum below contributes 0.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        stringConstant32 = decodeChars(key32, addend32, index32,
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 8,
                (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 628016065).intern();
        stringConstant33 = decodeString(true, new int[]{}, "").intern();
        stringConstant34 = decodeString(true, new int[]{}, "").intern();
        byte key35 = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        short addend35 = (short) (TextUtils.indexOf("", "", 0) - 70);
        int index35 = MotionEvent.axisFromString("") + 994708312;
        int lengthOffset35 = -4 - View.MeasureSpec.getSize(0);
        long elapsedRealtime3 = SystemClock.elapsedRealtime();
        stringConstant35 = decodeChars(key35, addend35, index35, lengthOffset35,
                (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1) + 628016065).intern();
        stringConstant36 = decodeString(true, new int[]{}, "").intern();
        byte key37 = (byte) (android.os.Process.myTid() >> 22);
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        stringConstant37 = decodeChars(key37, (short) (38 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1)),
                994708318 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                -3 - View.combineMeasuredStates(0, 0), 628016070 - Color.red(0)).intern();
        stringConstant38 = decodeString(false, new int[]{}, "").intern();
        broadcastDataKey = decodeString(false, new int[]{}, "").intern();
        byte key39 = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
        // getMirror returns a character's mirrored counterpart, or the character itself when it
        // has none, so '0' contributes its own code.
        short addend39 = (short) (AndroidCharacter.getMirror('0') - 20);
        long packedPositionForGroup6 = ExpandableListView.getPackedPositionForGroup(0);
        stringConstant39 = decodeChars(key39, addend39,
                994708326 - (packedPositionForGroup6 < 0L ? -1 : packedPositionForGroup6 == 0L ? 0 : 1),
                -2 - TextUtils.indexOf("", "", 0, 0), 628016033 - (ViewConfiguration.getFadingEdgeLength() >> 16))
                .intern();
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        byte key40 = (byte) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) - 1);
        short addend40 = (short) (-92 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int index40 = TextUtils.getOffsetBefore("", 0) + 994708335;
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        stringConstant40 = decodeChars(key40, addend40, index40,
                -(currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1),
                Color.blue(0) + 628016033).intern();
        stringConstant41 = decodeString(false, new int[]{}, "").intern();
        stringConstant42 = decodeString(false, new int[]{}, "").intern();
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        stringConstant43 = decodeChars((byte) (-1 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)),
                (short) (-79 - (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1)),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 994708345,
                (ViewConfiguration.getEdgeSlop() >> 16) - 1, 628016033 - View.resolveSizeAndState(0, 0, 0)).intern();
        byte key44 = (byte) View.getDefaultSize(0, 0);
        short addend44 = (short) (View.resolveSize(0, 0) + 94);
        // Format 0 is ImageFormat.UNKNOWN, for which getBitsPerPixel returns -1, so index44 is one
        // below the literal.
        int index44 = ImageFormat.getBitsPerPixel(0) + 994708356;
        long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
        long uptimeMillis1 = SystemClock.uptimeMillis();
        stringConstant44 = decodeChars(key44, addend44, index44,
                globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1,
                628016034 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1)).intern();
        stringConstant45 = decodeString(false, new int[]{}, "").intern();
        stringConstant46 = decodeString(false, new int[]{}, "").intern();
        stringConstant47 = decodeChars((byte) KeyEvent.getDeadChar(0, 0),
                (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 110),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 994708367, -2 - TextUtils.indexOf("", "", 0, 0),
                KeyEvent.normalizeMetaState(0) + 628016072).intern();
        stringConstant48 = decodeString(false, new int[]{}, "").intern();
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        byte key49 = (byte) (1 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1));
        short addend49 = (short) (51 - Gravity.getAbsoluteGravity(0, 0));
        int index49 = 994708376 - ExpandableListView.getPackedPositionGroup(0L);
        long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
        stringConstant49 = decodeChars(key49, addend49, index49, (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1) - 10,
                View.resolveSize(0, 0) + 628016076).intern();
        // Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so adding it brings this
        // firstChar literal into the same range as the other firstChar arguments.
        stringConstant50 = decodeChars((byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
                (short) (39 - ExpandableListView.getPackedPositionGroup(0L)), 994708378 - Color.alpha(0),
                TextUtils.indexOf("", "", 0, 0) - 9, Color.rgb(0, 0, 0) + 644793274).intern();
        long globalActionKeyTimeout4 = ViewConfiguration.getGlobalActionKeyTimeout();
        byte key51 = (byte) ((globalActionKeyTimeout4 < 0L ? -1 : globalActionKeyTimeout4 == 0L ? 0 : 1) - 1);
        short addend51 = (short) (122 - (ViewConfiguration.getTouchSlop() >> 8));
        int index51 = 994708379 - TextUtils.indexOf("", '0');
        long elapsedCpuTime4 = android.os.Process.getElapsedCpuTime();
        float maxVolume2 = AudioTrack.getMaxVolume();
        stringConstant51 = decodeChars(key51, addend51, index51, 3 - (elapsedCpuTime4 < 0L ? -1 : elapsedCpuTime4 == 0L ? 0 : 1),
                628016062 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1)).intern();
        stringConstant52 = decodeString(true, new int[]{}, "").intern();
        stringConstant53 = decodeString(true, new int[]{}, "").intern();
        stringConstant54 = decodeString(true, new int[]{}, "").intern();
        // This is the last decode call. Every numbered constant and broadcastDataKey has been
        // assigned by this point.
        stringConstant55 = decodeString(true, new int[]{}, null).intern();
        // Counter arithmetic whose results are discarded
        int nextCounter = counter + 25;
        int wrappedCounter = nextCounter % 128;
        int counterParity = nextCounter % 2;
    }

    /**
     * These fields are assigned only by the static initializer above. They are declared after it
     * without initializers, so nothing overwrites the decoded values. An initializer added here
     * would run after the static block and replace them.
     */
    public static String stringConstant01;
    public static String stringConstant02;
    public static String stringConstant03;
    public static String stringConstant04;
    public static String stringConstant05;
    public static String stringConstant06;
    public static String stringConstant07;
    public static String stringConstant08;
    public static String stringConstant09;
    public static String stringConstant10;
    public static String stringConstant11;
    public static String stringConstant12;
    public static String stringConstant13;
    public static String stringConstant14;
    public static String stringConstant15;
    public static String stringConstant16;
    public static String stringConstant17;
    public static String stringConstant18;
    public static String stringConstant19;
    public static String stringConstant20;
    public static String stringConstant21;
    public static String stringConstant22;
    public static String stringConstant23;
    public static String stringConstant24;
    public static String stringConstant25;
    public static String stringConstant26;
    public static String stringConstant27;
    public static String stringConstant28;
    public static String stringConstant29;
    public static String stringConstant30;
    public static String stringConstant31;
    public static String stringConstant32;
    public static String stringConstant33;
    public static String stringConstant34;
    public static String stringConstant35;
    public static String stringConstant36;
    public static String stringConstant37;
    public static String stringConstant38;
    public static String broadcastDataKey;
    public static String stringConstant39;
    public static String stringConstant40;
    public static String stringConstant41;
    public static String stringConstant42;
    public static String stringConstant43;
    public static String stringConstant44;
    public static String stringConstant45;
    public static String stringConstant46;
    public static String stringConstant47;
    public static String stringConstant48;
    public static String stringConstant49;
    public static String stringConstant50;
    public static String stringConstant51;
    public static String stringConstant52;
    public static String stringConstant53;
    public static String stringConstant54;
    public static String stringConstant55;
    public static String SESSION_ID_KEY;
    public static String TIMESTAMP_KEY;

    // Builds a string from a start character followed by XOR-masked deltas read backwards from the byte or short table.
    private static String decodeChars(byte xorKey, short addend, int tableIndex, int lengthOffset, int firstChar) {
        int i;
        String result;
        // All working values live in static fields of SharedFlags, so the whole decode holds
        // SharedFlags.sLock. This stops concurrent callers from overwriting each other's cursor
        // and characters.
        synchronized (SharedFlags.sLock) {
            StringBuilder sb = new StringBuilder();
            // The character count is lengthOffset plus offsetKey, e.g. lengthOffset -10 with
            // offsetKey 12 gives 2.
            i = lengthOffset + offsetKey;
            // A sum of exactly -1 means the count is stored in the table rather than passed in.
            boolean overflow = i == -1;
            // The stored count is the entry at tableBase + tableIndex plus offsetKey, cast to the
            // table's element width. byteTable is used whenever it is non-null.
            i = overflow
                    ? (byteTable != null)
                    ? (byte) (byteTable[tableBase + tableIndex] + offsetKey)
                    : (short) (shortTable[tableBase + tableIndex] + offsetKey)
                    : i;
            // A count of zero or less gives an empty string without reading either table.
            if (i <= 0) {
                result = sb.toString();
            } else {
                // The cursor starts at the last delta slot. For a count of i, the loop reads i-1
                // entries, from tableIndex + i - 2 down to tableIndex (relative to tableBase). It
                // is shifted up by one when the first slot held the count. Example: a passed-in
                // count of 3 reads relative offsets 1, then 0.
                SharedFlags.sIntValue = tableIndex + i - 2 + tableBase + (overflow ? 1 : 0);
                SharedFlags.sByteValue = xorKey;
                // The first character comes straight from firstChar plus charOffset, with no table
                // read.
                SharedFlags.sCharValueA = (char) (firstChar + charOffset);
                sb.append(SharedFlags.sCharValueA);
                SharedFlags.sCharValueB = SharedFlags.sCharValueA;
                // Each later character is the previous character plus a delta, so a wrong delta
                // shifts every character after it.
                for (SharedFlags.sInt = 1; SharedFlags.sInt < i; ++SharedFlags.sInt) {
                    if (byteTable != null) {
                        // The entry plus addend is truncated to a byte before the XOR with xorKey.
                        // The char cast then wraps the sum with the previous character modulo
                        // 65536. The cursor post-decrements, so entries are read from high index
                        // to low.
                        SharedFlags.sCharValueA = (char) (SharedFlags.sCharValueB + (
                                (byte) (byteTable[SharedFlags.sIntValue--] + addend) ^ SharedFlags.sByteValue));
                    } else {
                        // The same step for 16-bit entries. The short cast keeps the delta signed
                        // before the XOR.
                        SharedFlags.sCharValueA = (char) (SharedFlags.sCharValueB + (
                                (short) (shortTable[SharedFlags.sIntValue--] + addend) ^ SharedFlags.sByteValue));
                    }
                    sb.append(SharedFlags.sCharValueA);
                    SharedFlags.sCharValueB = SharedFlags.sCharValueA;
                }
                result = sb.toString();
            }
        }
        return result;
    }

    // Copies a slice of the char table, then optionally undoes differencing, rotates, reverses and shifts it.
    private static String decodeString(boolean joinWithComma, int[] args, String str) {
        // Any throwable, checked or unchecked, goes to rethrow, so it leaves this method unchanged
        // without a throws clause.
        try {
            byte[] strBytes = (str != null) ? str.getBytes("") : null;

            String result;
            // Calculate decoded characters
            synchronized (DecodeState.lock) {
                // The args layout is [0] start in charTable, [1] output length, [2] amount
                // subtracted from each char and [3] rotation count. start + length must lie within
                // charTable, or arraycopy throws IndexOutOfBoundsException.
                int start = args[0];
                int length = args[1];
                int step = args[2];
                int swapIndex = args[3];
                char[] source = charTable;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);

                // When flag bytes are present, each output char is twice the input char plus its
                // flag bit, minus the previous output char. Example: chars {5, 8} with flags {0,
                // 1} give 10, then 16 + 1 - 10 = 7. The flag array needs at least length entries.
                if (strBytes != null) {
                    char[] chars1 = new char[length];
                    DecodeState.decodeCursor = 0;
                    char phraseLinked = '\0';
                    while (DecodeState.decodeCursor < length) {
                        // Only a byte equal to exactly 1 adds the extra bit. Any other value
                        // counts as 0.
                        if (strBytes[DecodeState.decodeCursor] == 1) {
                            chars1[DecodeState.decodeCursor] = (char) ((chars[DecodeState.decodeCursor] << 1) + 1 - phraseLinked);
                        } else {
                            chars1[DecodeState.decodeCursor] = (char) ((chars[DecodeState.decodeCursor] << 1) - phraseLinked);
                        }
                        // The next position subtracts this output rather than the input, so
                        // positions must be processed in order.
                        phraseLinked = chars1[DecodeState.decodeCursor];
                        DecodeState.decodeCursor++;
                    }
                    chars = chars1;
                }

                // A positive swapIndex rotates the array left by that many positions. Zero or a
                // negative value leaves the order unchanged.
                switch (swapIndex > 0 ? 1 : 0) {
                    case 0:
                        break;
                    case 1:
                        // The copy is needed because both arraycopy calls below write into chars
                        // while reading the original order.
                        char[] chars1 = new char[length];
                        System.arraycopy
                                (chars, 0, chars1, 0, length);
                        // The first swapIndex chars move to the end, e.g. "abcde" with 2 becomes
                        // "cdeab". A swapIndex larger than length makes arraycopy throw.
                        System.arraycopy(chars1,
                                0, chars
                                , length - swapIndex, swapIndex);
                        // The remaining length - swapIndex chars move to the front.
                        System.arraycopy
                                (chars1, swapIndex, chars
                                        , 0, length - swapIndex);
                        break;
                }

                // When true, the array is reversed after the rotation. The order matters:
                // reversing before rotating gives a different result.
                if (joinWithComma) {
                    char[] chars1 = new char[length];
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        chars1[DecodeState.decodeCursor] = chars[length - DecodeState.decodeCursor - 1];
                        DecodeState.decodeCursor++;
                    }
                    chars = chars1;
                }

                // step is subtracted from every char as the last stage, and a step of zero or less
                // skips it. Subtracting past zero wraps within the char range.
                if (step > 0) {
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        // args[2] is the same value already read into step.
                        chars[DecodeState.decodeCursor] = (char) (chars[DecodeState.decodeCursor] - args[2]);
                        DecodeState.decodeCursor++;
                    }
                }

                result = new String(chars);
            }
            return result;
        } catch (Throwable e) {
            // The throw keyword only satisfies the compiler. rethrow never returns, but its
            // declared RuntimeException return lets this line end the catch block.
            throw rethrow(e);
        }
    }

    /**
     * Sets the tables and offsets that both decoders read. The static initializer calls it before
     * the first decode. It leaves shortTable unset, and byteTable's non-null value selects the
     * byte branch in decodeChars.
     */
    static void initTables() {
        offsetKey = 12;
        // The callers' tableIndex values cancel this offset, e.g. 994708203 plus tableBase is 0.
        tableBase = -994708203;
        // Pairs with the large firstChar arguments so that their sum, cast to char, gives each
        // string's first character.
        charOffset = -628015961;
        byteTable = new byte[]{};
        charTable = new char[]{};
    }


    /**
     * Throws any throwable without wrapping it. The cast to the type parameter E is unchecked and
     * erased, and E is inferred as RuntimeException at the call site, so the compiler accepts a
     * checked exception and the original object propagates as it is.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
