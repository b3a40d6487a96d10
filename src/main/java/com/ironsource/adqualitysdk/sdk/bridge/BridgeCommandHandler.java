/*
 * Keeps a small record (label, URL, suffix, ratio, and enabled and active flags) and exposes it to
 * a string-named command bridge. invoke finds the command index by matching the name's hash code
 * and then checking equality against a name built by decode or decrypt. That index selects a
 * getter, a setter, buildKey or toJson. Both decoders work on static index fields held by other
 * classes, so each one does all its work while holding that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeCommandHandler extends BaseCommand implements CommandHandler {

    /**
     * Subtracted from every char in decrypt after the per-call offset is added, so each char moves
     * by offset minus 187 in total.
     */
    private static int charOffset = 187;
    /**
     * The four key chars are mixed into each round of decode; key3 and key0 feed the update of the
     * second char, key1 and key2 the update of the first.
     */
    private static char key0 = '\uaaa8';
    private static char key1 = '\u15cd';
    private static char key2 = '\u7509';
    private static char key3 = '\u9fad';

    private String label;
    private String url;
    private boolean enabled;
    private String suffix = "";
    /**
     * A value of -1.0 marks the ratio as unset; toJson writes the ratio only when it is strictly
     * greater than -1.0.
     */
    private double ratio = -1.0;
    private boolean active = false;

    public final void setLabel(String label) {
        this.label = label;
    }

    private String getLabel() {
        return label;
    }

    private void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    private String getSuffix() {
        return this.suffix;
    }

    /**
     * The Double is unboxed into a primitive field, so a null argument throws
     * NullPointerException.
     */
    public final void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    private Double getRatio() {
        return this.ratio;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    private boolean isActive() {
        return this.active;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    private String getUrl() {
        return url;
    }

    /**
     * Joins four parts in a fixed order: a decoded prefix, the current suffix, a decrypted middle
     * part, and a tail chosen by the enabled flag.
     */
    private String buildKey() {
        String tail;
        if (!isEnabled()) {
            tail = decode("", (ViewConfiguration.getEdgeSlop() >> 16) + 6).intern();
        } else {
            tail = decode("", 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        }
        return decode("", 10 - ExpandableListView.getPackedPositionType(0L)).intern() + this.suffix
                + decrypt(1 - (android.os.Process.myTid() >> 22), TextUtils.getOffsetBefore("", 0) + 1, "",
                233 - ExpandableListView.getPackedPositionGroup(0L), true).intern() + tail;
    }

    /**
     * Puts label, then ratio, then url into an inner object and nests it under one key; with
     * org.json, a null label or url removes that key rather than storing null.
     */
    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecryptor.stringConstant02, label);
            // A NaN ratio fails this test and is skipped, while an infinite ratio makes put throw,
            // which also leaves out the url put after it.
            if (ratio > -1.0) {
                obj.put(StringDecryptor.stringConstant53, ratio);
            }
            obj.put(StringDecryptor.stringConstant54, url);
        } catch (JSONException e) {
            // values put before the failure are still reported
        }
        try {
            // If label and url are both null and the ratio is unset, the inner object is empty and
            // an empty result is returned without the active flag.
            if (obj.length() > 0) {
                // The active flag is written only when true, so a missing key stands for false.
                if (active)
                    obj.put(StringDecryptor.stringConstant55, true);
                result.put(StringDecryptor.stringConstant52, obj);
            }
        } catch (JSONException e) {
            // an incomplete object is left out of the result
        }
        return result;
    }

    // Resolves the command name to an index first, then dispatches on that index.
    @Override
    public final Object invoke(final String commandName, final List<Object> list, final CommandCallback cb) {
        int command;
        // Switching on the hash code narrows the candidates, and each case still calls equals, so
        // a different name with a colliding hash gets -1.
        switch (commandName.hashCode()) {
            case -2010356102:
                command = commandName.equals(decode("", TextUtils.getOffsetAfter("", 0) + 21).intern()) ? 12 : -1;
                break;
            case -1679773410: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                command = commandName.equals(decode("",
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13).intern())
                        ? 8 : -1;
                break;
            }
            case -1457409854:
                command = commandName.equals(decode("", 15 - TextUtils.lastIndexOf("", '0')).intern()) ? 1 : -1;
                break;
            case -1033133001:
                command = commandName.equals(decrypt(11 - TextUtils.getOffsetAfter("", 0),
                        TextUtils.lastIndexOf("", '0') + 13, "", TextUtils.indexOf("", '0') + 290, true).intern())
                        ? 4 : -1;
                break;
            case -869156349:
                command = commandName.equals(decrypt(TextUtils.getOffsetAfter("", 0) + 4, 6 - View.resolveSize(0, 0),
                        "", TextUtils.lastIndexOf("", '0', 0) + 294, true).intern()) ? 13 : -1;
                break;
            case -303276684: {
                int rotation = 10 - ExpandableListView.getPackedPositionGroup(0L);
                float length = PointF.length(0.0F, 0.0F);
                command = commandName.equals(decrypt(rotation, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22,
                        "", 289 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false).intern()) ? 3 : -1;
                break;
            }
            case 91962794:
                command = commandName.equals(decrypt(ExpandableListView.getPackedPositionType(0L) + 9,
                        TextUtils.getCapsMode("", 0, 0) + 14, "",
                        288 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), false).intern()) ? 9 : -1;
                break;
            case 701278346:
                command = commandName.equals(decode("", 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())
                        ? 6 : -1;
                break;
            case 1006114614: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                command = commandName.equals(decrypt(
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10,
                        TextUtils.indexOf("", "", 0) + 16, "",
                        290 - (android.os.Process.getThreadPriority(0) + 20 >> 6), false).intern()) ? 0 : -1;
                break;
            }
            case 1009851624:
                command = commandName.equals(decode("", 21 - TextUtils.indexOf("", '0', 0, 0)).intern()) ? 2 : -1;
                break;
            case 1314266045:
                command = commandName.equals(decode("", 11 - View.MeasureSpec.getMode(0)).intern()) ? 10 : -1;
                break;
            case 1402845873:
                command = commandName.equals(decrypt(8 - Color.green(0),
                        11 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "",
                        android.os.Process.getGidForName("") + 291, false).intern()) ? 11 : -1;
                break;
            case 1641431166: {
                int rotation = Color.alpha(0) + 10;
                int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
                float complexToFloat = TypedValue.complexToFloat(0);
                command = commandName.equals(decrypt(rotation, length, "",
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 287, true).intern()) ? 7 : -1;
                break;
            }
            case 1712841667:
                command = commandName.equals(decrypt(8 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        Color.green(0) + 12, "",
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 288, false).intern()) ? 5 : -1;
                break;
            default:
                command = -1;
                break;
        }

        // Setter cases break and fall through to return null, and getter cases return their boxed
        // value.
        switch (command) {
            case 0:
                setLabel(getString(list, 0, String.class));
                break;
            case 1:
                return getLabel();
            case 2:
                setSuffix(getString(list, 0, String.class));
                break;
            case 3:
                return getSuffix();
            case 4:
                setRatio(getString(list, 0, Double.class));
                break;
            case 5:
                return getRatio();
            case 6:
                // booleanValue throws NullPointerException if the first argument comes back null.
                setEnabled(getString(list, 0, Boolean.class).booleanValue());
                break;
            case 7:
                return isEnabled();
            case 8:
                setUrl(getString(list, 0, String.class));
                break;
            case 9:
                return getUrl();
            case 10:
                // Case 10 has no break, so after storing the flag it runs case 11 and returns the
                // new active value instead of null.
                setActive(getString(list, 0, Boolean.class).booleanValue());
            case 11:
                return isActive();
            case 12:
                return buildKey();
            case 13:
                return toJson();
            default:
                break;
        }

        // Reached by all setters and by any unknown name, which is resolved to -1.
        return null;
    }

    // Decodes an obfuscated string with a 16-round block cipher over pairs of chars.
    private static String decode(String encoded, int length) {
        // The input is read two chars at a time, so it needs an even length.
        char[] cipher = encoded != null ? encoded.toCharArray() : null;
        String output;
        // The loop counter lives in StringCipher.index, which other code can also use, so the
        // whole loop runs under StringCipher.lock.
        synchronized (StringCipher.lock) {
            char[] plain = new char[cipher.length];
            StringCipher.index = 0;
            char[] block = new char[2];
            while (StringCipher.index < cipher.length) {
                block[0] = cipher[StringCipher.index];
                block[1] = cipher[StringCipher.index + 1];
                // Each pair goes through 16 rounds, with sum starting at 58224 and dropping by
                // 40503 each round; char arithmetic wraps modulo 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // The second char is updated from the first before the first is updated from
                    // the new second, and the rounds rely on that order.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key3 ^ (block[0] >>> 5) + key0;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key1 ^ (block[1] >>> 5) + key2;
                    sum -= 40503;
                }
                plain[StringCipher.index] = block[0];
                plain[StringCipher.index + 1] = block[1];
                StringCipher.index += 2;
            }
            // Only the first length chars are kept, and a length larger than the input throws
            // StringIndexOutOfBoundsException.
            output = new String(plain, 0, length);
        }
        return output;
    }

    // Decodes an obfuscated string by shifting each char, rotating the result and optionally reversing it.
    private static String decrypt(int rotation, int length, String encoded, int offset, boolean reverse) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String output;
        // The index, current char and rotation are static fields of SharedValues, so the work is
        // done under its lock to stop concurrent calls from changing them.
        synchronized (SharedValues.lock) {
            char[] chars = new char[length];
            SharedValues.index = 0;
            // Only the first length chars of the input are read; for example, an offset of 290
            // moves each char up by 103 after charOffset is taken away.
            while (SharedValues.index < length) {
                SharedValues.current = source[SharedValues.index];
                chars[SharedValues.index] = (char) (SharedValues.current + offset);
                chars[SharedValues.index] -= charOffset;
                SharedValues.index++;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than length gives a negative copy length and throws.
            if (rotation > 0) {
                SharedValues.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The first rotation chars of the copy move to the end, and the next line moves
                // the rest to the front.
                System.arraycopy(copy, 0, chars, length - SharedValues.rotation, SharedValues.rotation);
                System.arraycopy(copy, SharedValues.rotation, chars, 0, length - SharedValues.rotation);
            }
            // Reversing is done after rotating, so "cdeab" from the example above ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                SharedValues.index = 0;
                while (SharedValues.index < length) {
                    reversed[SharedValues.index] = chars[length - SharedValues.index - 1];
                    SharedValues.index++;
                }
                chars = reversed;
            }
            output = new String(chars);
        }
        return output;
    }
}
