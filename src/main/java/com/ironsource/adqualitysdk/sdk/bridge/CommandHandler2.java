/*
 * Stores twelve string slots per instance and reaches them only through invoke, which a caller
 * drives with a command name and an argument list. invoke first turns the name into a small index.
 * It switches on the name's hashCode and confirms the match with equals against a decoded literal.
 * A second switch then calls the matching setter with the first argument, or returns a getter's
 * value or a JSON snapshot. Every accessor also steps the two static counters, so their values are
 * shared by all instances and depend on the order of earlier calls; both decoders keep their loop
 * state in shared static fields guarded by a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommandHandler so that callers reach the slots only through invoke; every accessor
 * below is private.
 */
public class CommandHandler2 extends BaseCommand implements CommandHandler {
    /**
     * counterA and counterB are class-wide step counters. Each step adds an odd constant to one
     * counter and stores the sum modulo 128 in the other, so both stay within 0 to 127. Their
     * parity decides some branches here and in invoke.
     */
    private static int counterA = 1;
    /**
     * Fixed 64-bit key used by decodeBlock, both in the permutation call and in the per-character
     * mix together with the position offset.
     */
    private static long blockKey = -4768880816016086334L;
    private static int counterB;
    /**
     * Fixed 64-bit key XORed into every character by decodeXor; the cast to char keeps only the
     * low 16 bits of the combined value.
     */
    private static long xorKey = 9093613811776407603L;
    /**
     * Per-instance slots, each written only by its setter through invoke and read back by its
     * getter; each starts as null until set.
     */
    private String value1;
    private String value2;
    private String value4;
    private String value3;
    private String value12;
    private String value5;
    private String value6;
    private String value7;
    private String value9;
    private String value8;
    private String value10;
    private String value11;

    /**
     * Stores the slot after stepping counterB from counterA. From the initial counterA of 1,
     * counterB becomes 78, then counterA becomes (78 + 51) % 128 = 1. The sum 129 is odd, so the
     * test picks 39 and the method returns at the early exit.
     */
    private void setValue9(String value9) {
        int i = counterA + 77;
        counterB = i % 128;
        int i1 = i % 2;
        this.value9 = value9;
        int i2 = counterB + 51;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 71 : 39) != 71) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both counter steps read counterB. With counterB at its initial 0, counterA becomes 101, and
     * the second sum 83 is odd, so 65 is chosen and the plain return is taken.
     */
    private String getValue9() {
        int i = counterB + 101;
        counterA = i % 128;
        int i1 = i % 2;
        String s = value9;
        int i2 = counterB + 83;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 51 : 65) != 65) {
            try {
                int length = ((Object[]) null).length;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Only counterB is stepped here, from counterA + 89. With counterA at 1 the sum 90 is even, so
     * i1 is 26 and the value is stored without entering the branch.
     */
    private void setValue8(String value8) {
        int i = counterA + 89;
        counterB = i % 128;
        int i1 = i % 2 != 0 ? 84 : 26;
        this.value8 = value8;
        if (i1 == 84) {
            try {
                int i2 = 52 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Both branches read the same field; the parity of counterB + 89 only picks the path. The
     * trailing step writes counterB from counterA + 9. From counterB at 0, counterA becomes 89,
     * which is odd, so the else branch runs and counterB ends at 98.
     */
    private String getValue8() {
        int i = counterB + 89;
        counterA = i % 128;
        String s;
        if ((i % 2 == 0 ? 13 : 32) != 32) {
            s = this.value8;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = this.value8;
        }
        int i1 = counterA + 9;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    /**
     * Stores the value and runs two unconditional counter steps with no branch. From counterA at
     * 1, counterB becomes 106, then counterA becomes 135 % 128 = 7.
     */
    private void setValue11(String value11) {
        int i = counterA + 105;
        counterB = i % 128;
        int i1 = i % 2;
        this.value11 = value11;
        int i2 = counterB + 29;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Both branches of the first test assign the same field. With counterA at 1 the sum 112 is
     * even, so the first branch assigns s. counterA is not written in between, so the second sum
     * is also 112, even, and the plain return is reached.
     */
    private String getValue11() {
        int i = counterA + 111;
        counterB = i % 128;
        String s;
        if ((i % 2 != 0 ? 95 : 3) != 95) {
            s = value11;
        } else {
            s = value11;
            try {
                ((CommandHandler2) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = counterA + 111;
        counterB = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((CommandHandler2) null).superHashCode();
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Both counter steps read counterA and write counterB. With counterA at 1 both sums are even
     * (72, then 84), so i1 is 86, the first test is skipped, and the second test returns early.
     */
    private void setValue7(String value7) {
        int i = counterA + 71;
        counterB = i % 128;
        int i1 = i % 2 != 0 ? 5 : 86;
        this.value7 = value7;
        if (i1 != 86) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = counterA + 83;
        counterB = i2 % 128;
        if ((i2 % 2 != 0 ? 19 : 21) != 19) {
            return;
        }
        try {
            int i3 = 71 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Declared as Object, but each return hands back the String slot. With counterA at 1 the
     * second sum 98 is even, so 85 is chosen and the direct return runs.
     */
    private Object getValue7() {
        int i = counterA + 19;
        counterB = i % 128;
        int i1 = i % 2;
        String s = value7;
        int i2 = counterA + 97;
        counterB = i2 % 128;
        if ((i2 % 2 != 0 ? 99 : 85) != 85) {
            try {
                int length = ((Object[]) null).length;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Unconditional: both steps read counterB, so counterA ends as (counterB + 15) % 128 whatever
     * the first step wrote. With counterB at 0, counterA is 69 and then 15.
     */
    private void setValue10(String value10) {
        int i = counterB + 69;
        counterA = i % 128;
        int i1 = i % 2;
        this.value10 = value10;
        int i2 = counterB + 15;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Unbranched read with counterA as the source of both steps. counterB ends as (counterA + 121)
     * % 128; for example, counterA 1 gives 122.
     */
    private String getValue10() {
        int i = counterA + 51;
        counterB = i % 128;
        int i1 = i % 2;
        String s = value10;
        int i2 = counterA + 121;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * With counterB at 0 the second sum 63 is odd, giving 65, which differs from 33, so the method
     * returns early after the store.
     */
    private void setValue6(String value6) {
        int i = counterB + 107;
        counterA = i % 128;
        int i1 = i % 2;
        this.value6 = value6;
        int i2 = counterB + 63;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 33 : 65) != 33) {
            return;
        }
        try {
            ((CommandHandler2) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unbranched read; counterA ends as (counterB + 49) % 128. invoke reaches it only through
     * index 11, which the 1330288580 case leaves in place on an even counter sum.
     */
    private String getValue6() {
        int i = counterB + 71;
        counterA = i % 128;
        int i1 = i % 2;
        String s = value6;
        int i2 = counterB + 49;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * The parity of counterA + 107 decides the path. With counterA at 1 the sum 108 is even, so i1
     * is 0 and only the store runs.
     */
    private void setValue4(String value4) {
        int i = counterA + 107;
        counterB = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        this.value4 = value4;
        if (i1 == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Tests counterA + 43 and then counterA + 7. This method never writes counterA, so both sums
     * share parity. With counterA at 1 both are even (44, 8), so the else branch and the plain
     * return are taken.
     */
    private String getValue4() {
        int i = counterA + 43;
        counterB = i % 128;
        String s;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            s = value4;
            try {
                ((CommandHandler2) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = value4;
        }
        int i1 = counterA + 7;
        counterB = i1 % 128;
        if ((i1 % 2 != 0 ? 11 : 18) != 18) {
            try {
                int length = ((Object[]) null).length;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * With counterA at 1 the sum 58 is even, so i1 is 1. Besides writing counterB, the store is
     * the only effect.
     */
    private void setValue5(String value5) {
        int i = counterA + 57;
        counterB = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        this.value5 = value5;
        if (i1 != 1) {
            try {
                ((CommandHandler2) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reads counterB and then the freshly written counterA. From counterB at 0, counterA becomes
     * 63 and counterB becomes 80.
     */
    private String getValue5() {
        int i = counterB + 63;
        counterA = i % 128;
        int i1 = i % 2;
        String s = value5;
        int i2 = counterA + 17;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * counterA is set from counterB + 123 before the store, then counterB from counterA + 57. From
     * counterB at 0 the first sum 123 is odd, so i1 is 0 and the branch is skipped; counterB then
     * becomes 180 % 128 = 52.
     */
    private void setValue12(String value12) {
        int i = counterB + 123;
        counterA = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        this.value12 = value12;
        if (i1 != 0) {
            try {
                int i2 = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = counterA + 57;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * With counterA at 1 the sum 42 is even, giving 25 and the else branch. counterA + 1 then
     * leaves counterB at 2.
     */
    private String getValue12() {
        int i = counterA + 41;
        counterB = i % 128;
        String s;
        if ((i % 2 != 0 ? 91 : 25) != 25) {
            s = value12;
            try {
                int i1 = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = value12;
        }
        int i1 = counterA + 1;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    /**
     * counterA is stepped from counterB + 33. With counterB at 0 the sum is odd, so i1 is 1 and
     * the store stands alone.
     */
    private void setValue3(String value3) {
        int i = counterB + 33;
        counterA = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        this.value3 = value3;
        if (i1 != 1) {
            try {
                ((CommandHandler2) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Both steps read counterB. With counterB at 0 the second sum 103 is odd, giving 93, which
     * differs from 95, so the value comes back at the first return.
     */
    private String getValue3() {
        int i = counterB + 77;
        counterA = i % 128;
        int i1 = i % 2;
        String s = value3;
        int i2 = counterB + 103;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 95 : 93) != 95) {
            return s;
        }
        try {
            int i3 = 31 / 0;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * With counterA at 1 the first sum 124 is even, so i1 is 29 and the store proceeds. counterA
     * then becomes (124 + 39) % 128 = 35, and the odd sum 163 picks 90 for an early return.
     */
    private void setValue2(String value2) {
        int i = counterA + 123;
        counterB = i % 128;
        int i1 = i % 2 != 0 ? 23 : 29;
        this.value2 = value2;
        if (i1 != 29) {
            try {
                ((CommandHandler2) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = counterB + 39;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 46 : 90) != 46) {
            return;
        }
        try {
            int i3 = 84 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the String slot typed as Object. With counterA at 1 the sum 42 is even, so the test
     * yields 0 and the first return runs.
     */
    private Object getValue2() {
        int i = counterA + 33;
        counterB = i % 128;
        int i1 = i % 2;
        String s = value2;
        int i2 = counterA + 41;
        counterB = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return s;
        }
        try {
            int length = ((Object[]) null).length;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * From counterB at 0, counterA becomes 71 and then 35. Since 35 is odd, the test yields 1 and
     * the method returns before the trailing block.
     */
    private void setValue1(String value1) {
        int i = counterB + 71;
        counterA = i % 128;
        int i1 = i % 2;
        this.value1 = value1;
        int i2 = counterB + 35;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i3 = 54 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unbranched read that leaves counterB at (counterA + 19) % 128.
     */
    private Object getValue1() {
        int i = counterA + 55;
        counterB = i % 128;
        int i1 = i % 2;
        String s = value1;
        int i2 = counterA + 19;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Builds a new snapshot on each call from nine of the twelve slots. putOpt skips any slot
     * still null, so an instance with nothing set yields an empty object.
     */
    private JSONObject toJson() {
        JSONObject obj = new JSONObject();
        // A JSONException from any put is caught and dropped. The keys added before it stay in
        // place and the object is still returned.
        try {
            obj.putOpt(JsonKeys.VALUE9, value9);
            obj.putOpt(JsonKeys.VALUE8, value8);
            obj.putOpt(JsonKeys.VALUE11, value11);
            obj.putOpt(JsonKeys.VALUE10, value10);
            obj.putOpt(JsonKeys.VALUE6, value6);
            obj.putOpt(JsonKeys.VALUE4, value4);
            obj.putOpt(JsonKeys.VALUE5, value5);
            obj.putOpt(JsonKeys.VALUE12, value12);
            obj.putOpt(JsonKeys.VALUE3, value3);
        } catch (JSONException e) {}
        // With counterA at 1 the sum 80 is even, so the test yields 0 and the object is returned
        // directly.
        int i = counterA + 79;
        counterB = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return obj;
        }
        try {
            ((CommandHandler2) null).superHashCode();
            return obj;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Maps the command name to one of the getters or setters above.
    @Override
    public final Object invoke(String method, List<Object> args, CommandCallback callback) {
        // The hashCode only narrows the candidates. Each case confirms the name with equals, so a
        // different name with the same hash gets -1. An unknown name also ends at -1, and invoke
        // returns null.
        int hashCode = method.hashCode();
        // i keeps 11 only when the 1330288580 case breaks on an even sum, which selects getValue6.
        // i1 supplies the value 1 in the parity tests of two cases.
        int i = 11;
        int i1 = 1;
        switch (hashCode) {
            case -2118395364:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The decode key is a constant adjusted by the sign of a platform value, which
                    // the nested ternary maps to -1, 0 or 1. Other cases build their keys the same
                    // way from other platform calls, and intern returns the canonical instance of
                    // the decoded name.
                    if (method.equals(decodeXor("",
                            63690 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        int i2 = counterA + 89;
                        counterB = i2 % 128;
                        int i3 = i2 % 2;
                        i = 7;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -2061646392:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (method.equals(decodeXor("",
                            16572 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        i = 12;
                        break;
                    }
                    i = -1;
                    break;
                }
            // i is set to 20 before the match test. After a confirmed name, an even counterA + 91
            // breaks with 20 (setValue2). An odd sum replaces it with 124, which the second switch
            // does not handle, so invoke returns null. With counterA at 1 the sum is 92, so
            // setValue2 runs.
            case -1670022962:
                i = 20;
                if (method.equals(decodeXor("",
                        3851 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int i2 = counterA + 91;
                    counterB = i2 % 128;
                    if ((i2 % 2 != 0 ? 0 : i1) != 0) {
                        break;
                    }
                    i = 124;
                    break;
                }
                i = -1;
                break;
            case -1616003519:
                if (method.equals(decodeXor("",
                        63240 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    int i2 = counterB + 117;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case -1585083924:
                if (method.equals(decodeXor("",
                        Color.alpha(0) + 16333).intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case -1581443134:
                if (method.equals(decodeXor("",
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22619).intern())) {
                    i = 21;
                    break;
                }
                i = -1;
                break;
            case -1448564938:
                if (method.equals(decodeXor("",
                        10951 - AndroidCharacter.getMirror('0')).intern())) {
                    i = 19;
                    break;
                }
                i = -1;
                break;
            case -1295434132:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (method.equals(decodeBlock("",
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern())) {
                        i = 22;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -1207642840:
                if (method.equals(decodeBlock("",
                        KeyEvent.getDeadChar(0, 0)).intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case -1027873480:
                if ((method.equals(decodeBlock("",
                        -1 - TextUtils.indexOf("", '0', 0)).intern()) ? 70 : 65) != 65) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case -869156349:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (method.equals(decodeXor("",
                            49307 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        // The parity of counterA + 11 chooses between 24, which returns toJson,
                        // and 49, which the second switch ignores. With counterA at 1 the sum 12
                        // is even, so toJson is chosen.
                        int i2 = counterA + 11;
                        counterB = i2 % 128;
                        i = i2 % 2 != 0 ? 49 : 24;
                        break;
                    }
                    i = -1;
                    break;
                }
            case -841872307:
                if (method.equals(decodeXor("",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 22091).intern())) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case -587837303:
                if (method.equals(decodeXor("",
                        6359 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    i = 16;
                    break;
                }
                i = -1;
                break;
            case -75693804:
                if (method.equals(decodeXor("", Color.argb(0, 0, 0, 0) + 33767).intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 476302072:
                if ((method.equals(decodeBlock("",
                        TextUtils.indexOf("", '0') + 1).intern()) ? 64 : 73) != 64) {
                    i = -1;
                    break;
                }
                i = 23;
                break;
            case 684328276:
                if (method.equals(decodeBlock("",
                        View.MeasureSpec.getMode(0)).intern())) {
                    int i2 = counterA + 55;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    i = 13;
                    break;
                }
                i = -1;
                break;
            case 1014959530:
                if (method.equals(decodeBlock("",
                        AndroidCharacter.getMirror('0') - 48).intern())) {
                    // An odd counterA + 89 selects 13 (getValue4) and an even one selects 18
                    // (setValue3); counterA at 1 gives 90, so setValue3 runs.
                    int i2 = counterA + 89;
                    counterB = i2 % 128;
                    if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                        i = 13;
                        break;
                    }
                    i = 18;
                    break;
                }
                i = -1;
                break;
            case 1076166944:
                if ((method.equals(decodeBlock("",
                        ViewConfiguration.getJumpTapTimeout() >> 16).intern()) ? 61 : 44) != 44) {
                    // An even counterB + 39 gives 113, outside the handled indexes, and an odd one
                    // gives 9 (getValue10). From counterB at 0 the sum 39 is odd, so getValue10 is
                    // chosen.
                    int i2 = counterB + 39;
                    counterA = i2 % 128;
                    i = i2 % 2 == 0 ? 113 : 9;
                    break;
                }
                i = -1;
                break;
            case 1243605525:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if ((method.equals(decodeXor("",
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2820).intern())
                            ? 67 : 48) != 48) {
                        i = 17;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1330288580:
                if (method.equals(decodeXor("",
                        30071 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    // An even counterA + 51 breaks with the initial 11 (getValue6), and an odd one
                    // sets 4 (setValue7). counterA at 1 gives 52, so getValue6 is chosen.
                    int i2 = counterA + 51;
                    counterB = i2 % 128;
                    if ((i2 % 2 != 0 ? 0 : i1) != 0) {
                        break;
                    }
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case 1390601082:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (method.equals(decodeXor("",
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26800).intern())) {
                        // An odd counterA + 91 gives 105, which the second switch ignores, and an
                        // even one gives 14 (setValue5). counterA at 1 gives 92, so setValue5 is
                        // chosen.
                        int i2 = counterA + 91;
                        counterB = i2 % 128;
                        i = (i2 % 2 != 0 ? 1 : 0) != 1 ? 14 : 105;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1799130848:
                if (method.equals(decodeXor("",
                        KeyEvent.keyCodeFromString("") + 25537).intern())) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case 1850298156:
                if (method.equals(decodeXor("",
                        56417 - Color.green(0)).intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case 1951713542:
                if ((method.equals(decodeBlock("",
                        ViewConfiguration.getLongPressTimeout() >> 16).intern()) ? 53 : 83) != 83) {
                    i = 15;
                    break;
                }
                i = -1;
                break;
            case 1984415776:
                if ((method.equals(decodeXor("", KeyEvent.getDeadChar(0, 0) + 50581)
                        .intern()) ? 32 : 37) != 32) {
                    i = -1;
                    break;
                }
                i = 0;
                break;
            default:
                i = -1;
                break;
        }
        // Even indexes below 24 call a setter with the first argument and then fall to the null
        // return. Odd ones return a getter's value, 24 returns the JSON snapshot, and -1 or any
        // other index returns null. Some indexes come from two name cases; for example, 4 comes
        // from -1585083924 and from the odd path of 1330288580.
        switch (i) {
            case 0:
                // The argument is fetched by BaseCommand.getArgument at position 0, requested as
                // String, and the setter stores whatever that returns.
                setValue9(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 1:
                return getValue9();
            case 2:
                setValue11(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 3:
                return getValue11();
            case 4:
                setValue7(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 5:
                return getValue7();
            case 6:
                setValue8(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 7:
                return getValue8();
            case 8:
                setValue10(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 9:
                return getValue10();
            case 10:
                setValue6(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 11:
                return getValue6();
            case 12:
                setValue4(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 13:
                return getValue4();
            case 14:
                setValue5(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 15:
                return getValue5();
            case 16:
                setValue12(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 17:
                return getValue12();
            case 18:
                setValue3(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 19:
                return getValue3();
            case 20:
                setValue2(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 21:
                return getValue2();
            case 22:
                setValue1(BaseCommand.getArgument(args, 0, String.class));
                break;
            case 23:
                return getValue1();
            case 24:
                return toJson();
            default:
                break;
        }
        // Setters and unmatched names both end here, so a null result does not by itself show
        // whether a command matched.
        return null;
    }

    // Decodes an encrypted string literal with a per-character XOR.
    private static String decodeXor(String s, int i) {
        // Each output char is the input char XORed with index times key and with xorKey, truncated
        // to 16 bits. At index 0 the key term is 0, so only xorKey's low bits change the first
        // char.
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        // The index and key live in shared static fields. The lock stops concurrent decodes from
        // overwriting each other's loop state, and the result string is built before the lock is
        // released.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = i;
            char[] decoded = new char[chars.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < chars.length) {
                decoded[XorDecodeState.index] = (char) (int) (chars[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.key ^ xorKey);
                XorDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes an encrypted string literal whose first four characters hold the seed.
    private static String decodeBlock(String s, int i) {
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        synchronized (BlockDecodeState.lock) {
            // The permutation step takes blockKey and the caller's key and produces the working
            // array; the loop below then changes only positions from 4 on.
            char[] decoded = CharPermutation.permute(blockKey, chars, i);
            BlockDecodeState.index = 4;
            while (BlockDecodeState.index < decoded.length) {
                // offset counts from 0 at the first position after the seed. Position 4 mixes in 0
                // times blockKey and seed char decoded[0]; position 5 uses seed char 1 and
                // blockKey once.
                BlockDecodeState.offset = BlockDecodeState.index - 4;
                decoded[BlockDecodeState.index] = (char) (int) (decoded[BlockDecodeState.index] ^ decoded[BlockDecodeState.index % 4] ^ BlockDecodeState.offset * blockKey);
                BlockDecodeState.index++;
            }
            // The four seed characters are dropped from the result, so a working array of length n
            // yields n - 4 characters.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
