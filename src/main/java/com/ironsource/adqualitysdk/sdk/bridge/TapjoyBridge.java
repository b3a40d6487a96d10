/*
 * Exposes a fixed set of Tapjoy SDK reads and one write to a generic adapter, keyed by string
 * names, and maps class names to Tapjoy classes. getHandlers builds a map from decoded command
 * names to MethodHandler objects. Each handler casts positional entries of its data list and
 * passes them to a private static wrapper around one Tapjoy call. resolveClass decodes candidate
 * class names and picks a Class in two switch stages. Both depend on decryptWithIntKey and
 * decryptWithStringKey, which lock on and share static fields in WordUtil and StringCipher for
 * their working state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridge extends AdapterBase {

    /**
     * Key schedule for decryptWithIntKey, cloned on each call so the per-block rearranging never
     * touches this array; the rounds read indices 0 through 17, so it needs at least 18 entries.
     */
    private static int[] cipherKey = {};

    /**
     * The adapter name is handed to AdapterBase unchanged.
     */
    public TapjoyBridge(String adapterName) {
        super(adapterName);
    }

    @Override
    final Map<String, MethodHandler> getHandlers() {
        // A new map is built on every call; each key is the interned result of a decode call, and
        // each length argument is computed from a platform call expression at run time.
        Map<String, MethodHandler> tapjoyHandlers = new HashMap<String, MethodHandler>();

        tapjoyHandlers.put(decryptWithIntKey(new int[]{}, 15 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new MethodHandler() {
            // Handlers ignore the callback and read their arguments by position, so data.get(0)
            // must be the cast type: a wrong type throws ClassCastException and an empty list
            // throws IndexOutOfBoundsException.
            @Override
            public final Object handle(List<Object> data, CommandCallback callback) {
                TJPlacementData tjPlacementData = (TJPlacementData) data.get(0);
                return getPlacementName(tjPlacementData);
            }
        });
        tapjoyHandlers.put(decryptWithIntKey(new int[]{}, 6 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> data, CommandCallback callback) {
                TJPlacementData tjPlacementData = (TJPlacementData) data.get(0);
                return getUrl(tjPlacementData);
            }
        });
        // Returns the placement data's stored HTTP response string as Tapjoy gives it, with no
        // parsing here.
        tapjoyHandlers.put(decryptWithIntKey(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 15).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> data, CommandCallback callback) {
                TJPlacementData tjPlacementData = (TJPlacementData) data.get(0);
                return getHttpResponse(tjPlacementData);
            }
        });
        tapjoyHandlers.put(decryptWithStringKey("", 6 - MotionEvent.axisFromString("")).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> data, CommandCallback callback) {
                TJPlacement tjPlacement = (TJPlacement) data.get(0);
                return getName(tjPlacement);
            }
        });
        // Returns the listener currently set on the placement, which lets a caller inspect or wrap
        // it.
        tapjoyHandlers.put(decryptWithStringKey("", 10 - ImageFormat.getBitsPerPixel(0)).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> data, CommandCallback callback) {
                TJPlacement tjPlacement = (TJPlacement) data.get(0);
                return getListener(tjPlacement);
            }
        });
        tapjoyHandlers.put(decryptWithStringKey("", Color.alpha(0) + 16).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> data, CommandCallback callback) {
                TJPlacement tjPlacement = (TJPlacement) data.get(0);
                return getVideoListener(tjPlacement);
            }
        });
        // Only the sign of the elapsed CPU time matters here: it is folded to -1, 0 or 1 before
        // being added to the decode length.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        tapjoyHandlers.put(decryptWithStringKey("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> data, CommandCallback callback) {
                TJPlacement tjPlacement = (TJPlacement) data.get(0);
                // This command expects a second list entry, the video listener to install; it
                // returns null because the underlying call is a setter.
                TJPlacementVideoListener listener = (TJPlacementVideoListener) data.get(1);
                setVideoListener(tjPlacement, listener);
                return null;
            }
        });
        tapjoyHandlers.put(decryptWithStringKey("", 10 - View.resolveSizeAndState(0, 0, 0)).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> data, CommandCallback callback) {
                TJSplitWebView tjSplitWebView = (TJSplitWebView) data.get(0);
                return getLastUrl(tjSplitWebView);
            }
        });
        // The caller owns the returned map; nothing here keeps a reference to it.
        return tapjoyHandlers;
    }

    /**
     * A className with no matching case, or whose decoded comparison fails, leaves classIndex at
     * -1 and the method returns null. The equals check guards against other strings that share a
     * hash.
     */
    @Override
    final Class resolveClass(String className) {
        // The hash picks the candidate; only then is the encrypted name decrypted and compared.
        int classIndex;
        switch (className.hashCode()) {
            case -1983375197:
                // The result index is only a label for the second switch; pairs such as 0 and 1
                // let two different names resolve to the same class.
                classIndex = className.equals(decryptWithIntKey(new int[]{}, 14 - TextUtils.lastIndexOf("", '0')).intern()) ? 22 : -1;
                break;
            case -1687314074:
                classIndex = className.equals(decryptWithStringKey("", 29 - Gravity.getAbsoluteGravity(0, 0)).intern()) ? 8 : -1;
                break;
            case -1640254126:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, KeyEvent.normalizeMetaState(0) + 17).intern()) ? 2 : -1;
                break;
            case -1628534628:
                classIndex = className.equals(decryptWithStringKey("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 9).intern()) ? 9 : -1;
                break;
            case -1429063965:
                classIndex = className.equals(decryptWithStringKey("", Color.rgb(0, 0, 0) + 16777235).intern()) ? 14 : -1;
                break;
            case -1414965228:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, Color.green(0) + 13).intern()) ? 5 : -1;
                break;
            // Braces scope the local used in the length expression so that other cases can declare
            // their own.
            case -1147119309: {
                long uptimeMillis = SystemClock.uptimeMillis();
                classIndex = className.equals(decryptWithStringKey("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19).intern()) ? 12 : -1;
                break;
            }
            case -872754855:
                classIndex = className.equals(decryptWithStringKey("", 15 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()) ? 4 : -1;
                break;
            case -721136035: {
                float minVolume = AudioTrack.getMinVolume();
                classIndex = className.equals(decryptWithStringKey("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8).intern()) ? 13 : -1;
                break;
            }
            case -668579974:
                classIndex = className.equals(decryptWithStringKey("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31).intern()) ? 10 : -1;
                break;
            case -593336436:
                classIndex = className.equals(decryptWithStringKey("", 23 - TextUtils.indexOf("", "", 0)).intern()) ? 23 : -1;
                break;
            case -217417742:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 35).intern()) ? 6 : -1;
                break;
            case 178410181:
                classIndex = className.equals(decryptWithStringKey("", TextUtils.getCapsMode("", 0, 0) + 25).intern()) ? 25 : -1;
                break;
            case 206635148: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                classIndex = className.equals(decryptWithIntKey(new int[]{}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15).intern()) ? 0 : -1;
                break;
            }
            case 268330895:
                classIndex = className.equals(decryptWithStringKey("", 15 - TextUtils.indexOf("", '0', 0, 0)).intern()) ? 19 : -1;
                break;
            case 327820672:
                classIndex = className.equals(decryptWithStringKey("", KeyEvent.getDeadChar(0, 0) + 24).intern()) ? 18 : -1;
                break;
            case 705136807: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                classIndex = className.equals(decryptWithIntKey(new int[]{}, 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()) ? 20 : -1;
                break;
            }
            case 741045788:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, 26 - ExpandableListView.getPackedPositionChild(0L)).intern()) ? 1 : -1;
                break;
            case 832039888:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23).intern()) ? 16 : -1;
                break;
            case 906946425:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 15).intern()) ? 15 : -1;
                break;
            case 1317517621:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 14).intern()) ? 24 : -1;
                break;
            case 1504750787:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, Drawable.resolveOpacity(0, 0) + 9).intern()) ? 11 : -1;
                break;
            case 1519750415:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, 11 - Color.argb(0, 0, 0, 0)).intern()) ? 21 : -1;
                break;
            case 1815593736:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, View.MeasureSpec.getSize(0) + 7).intern()) ? 7 : -1;
                break;
            case 1891461874:
                classIndex = className.equals(decryptWithIntKey(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21).intern()) ? 17 : -1;
                break;
            case 2041573826: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                classIndex = className.equals(decryptWithIntKey(new int[]{}, 29 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern()) ? 3 : -1;
                break;
            }
            default:
                classIndex = -1;
                break;
        }

        // Each index from 0 to 25 maps to a Tapjoy class, and anything else, including -1, falls
        // through to null.
        Class clazz;
        switch (classIndex) {
            case 0:
            case 1:
                clazz = TJAdUnitActivity.class;
                break;
            case 2:
            case 3:
                clazz = TJContentActivity.class;
                break;
            case 4:
                clazz = TJPlacementData.class;
                break;
            case 5:
            case 6:
                clazz = ActionHandler.class;
                break;
            case 7:
            case 8:
                clazz = Browser.class;
                break;
            case 9:
            case 10:
                clazz = MraidView.class;
                break;
            case 11:
            case 12:
                clazz = TJWebView.class;
                break;
            case 13:
                clazz = TJAdUnit.class;
                break;
            case 14:
                clazz = TJPlacementListener.class;
                break;
            case 15:
                clazz = TJVideoListener.class;
                break;
            case 16:
                clazz = TJAdUnit.TJAdUnitWebViewListener.class;
                break;
            case 17:
                clazz = TJAdUnit.TJAdUnitVideoListener.class;
                break;
            case 18:
                clazz = TJPlacementVideoListener.class;
                break;
            case 19:
                clazz = TJAdUnitJSBridge.class;
                break;
            case 20:
                clazz = TJCurrency.class;
                break;
            case 21:
                clazz = TJPlacement.class;
                break;
            case 22:
                clazz = TJActionRequest.class;
                break;
            case 23:
                clazz = TJAwardCurrencyListener.class;
                break;
            case 24:
            case 25:
                clazz = TJSplitWebView.class;
                break;
            default:
                clazz = null;
        }
        return clazz;
    }

    /**
     * Reports the version string of the linked Tapjoy SDK rather than a version of this adapter.
     */
    @Override
    public final String getVersion() {
        return Tapjoy.getVersion();
    }

    /**
     * The private wrappers below each make a single Tapjoy call, are reached only through the
     * handlers above, and pass through whatever the SDK returns.
     */
    private static String getPlacementName(TJPlacementData placementData) {
        return placementData.getPlacementName();
    }

    private static String getUrl(TJPlacementData placementData) {
        return placementData.getUrl();
    }

    private static String getHttpResponse(TJPlacementData placementData) {
        return placementData.getHttpResponse();
    }

    private static String getName(TJPlacement placement) {
        return placement.getName();
    }

    private static TJPlacementListener getListener(TJPlacement placement) {
        return placement.getListener();
    }

    private static TJPlacementVideoListener getVideoListener(TJPlacement placement) {
        return placement.getVideoListener();
    }

    /**
     * Replaces the placement's video listener with the one supplied as the handler's second
     * argument.
     */
    private static void setVideoListener(TJPlacement placement, TJPlacementVideoListener videoListener) {
        placement.setVideoListener(videoListener);
    }

    private static String getLastUrl(TJSplitWebView webView) {
        return webView.getLastUrl();
    }

    /**
     * Four 16-bit key words for decryptWithStringKey: keyCharA and keyCharC mix into the update of
     * e[1], and keyCharD and keyCharB into the update of e[0].
     */
    private static char keyCharA = '\u0ab3';
    private static char keyCharB = '\u605e';
    private static char keyCharC = '\u50da';
    private static char keyCharD = '\u0a3e';

    /**
     * Decodes an int array two ints at a time, as a 64-bit block split into two 32-bit halves.
     * Each half is put through 16 keyed rounds plus a final XOR with two key words, and each half
     * yields two chars. The result is cut to length chars.
     */
    private static String decryptWithIntKey(int[] toDecrypt, int length) {
        // The loop counter and both halves live in static WordUtil fields, so the lock keeps
        // concurrent calls from overwriting one another's state mid-block.
        synchronized (WordUtil.lock) {
            char[] chars = new char[4];
            // Each input int yields two chars, so the output holds twice as many chars as the
            // input has ints.
            char[] outChars = new char[toDecrypt.length << 1];
            int[] keys2 = (int[]) cipherKey.clone();
            // The counter steps by 2 and reads toDecrypt[keyWords + 1], so the input length must
            // be even or the last block throws ArrayIndexOutOfBoundsException.
            for (WordUtil.keyWords = 0; WordUtil.keyWords < toDecrypt.length; ) {
                chars[0] = (char) (toDecrypt[WordUtil.keyWords] >> 16);
                chars[1] = (char) toDecrypt[WordUtil.keyWords];
                chars[2] = (char) (toDecrypt[WordUtil.keyWords + 1] >> 16);
                chars[3] = (char) toDecrypt[WordUtil.keyWords + 1];
                // Rebuilds each 32-bit half from its two 16-bit chars, high char first.
                WordUtil.rounds = (chars[0] << 16) + chars[1];
                WordUtil.blockSize = (chars[2] << 16) + chars[3];
                WordUtil.reverse(keys2);
                // Each round XORs the left half with key word r, XORs transformWord of that left
                // half into the right half, then swaps the halves; this uses keys2[0] to keys2[15]
                // in order.
                for (int r = 0; r < 16; r++) {
                    WordUtil.rounds ^= keys2[r];
                    WordUtil.blockSize = WordUtil.transformWord(WordUtil.rounds) ^ WordUtil.blockSize;
                    int tmp = WordUtil.rounds;
                    WordUtil.rounds = WordUtil.blockSize;
                    WordUtil.blockSize = tmp;
                }
                // Swap the two halves back
                WordUtil.rounds = WordUtil.rounds ^ (WordUtil.blockSize);
                WordUtil.blockSize = WordUtil.blockSize ^ (WordUtil.rounds);
                WordUtil.rounds = WordUtil.rounds ^ (WordUtil.blockSize);
                // After the final swap is undone, key words 16 and 17 are XORed into the right and
                // left halves.
                WordUtil.blockSize ^= keys2[16];
                WordUtil.rounds ^= keys2[17];

                // The unsigned shift keeps the high 16 bits of a negative half from being
                // sign-extended into the char.
                chars[0] = (char) (WordUtil.rounds >>> 16);
                chars[1] = (char) WordUtil.rounds;
                chars[2] = (char) (WordUtil.blockSize >>> 16);
                chars[3] = (char) WordUtil.blockSize;

                // reverse is applied to keys2 both before and after each block's rounds, so every
                // block is processed with the same pair of calls on the cloned key.
                WordUtil.reverse(keys2);

                // Because keyWords advances by 2 per block, block k writes outChars[2k] through
                // outChars[2k+3]; for example, keyWords 2 fills indices 4 to 7.
                outChars[(WordUtil.keyWords << 1)] = chars[0];
                outChars[(WordUtil.keyWords << 1) + 1] = chars[1];
                outChars[(WordUtil.keyWords << 1) + 2] = chars[2];
                outChars[(WordUtil.keyWords << 1) + 3] = chars[3];
                WordUtil.keyWords += 2;
            }
            // Only the first length chars become the string, which drops any trailing padding; a
            // length larger than outChars.length throws StringIndexOutOfBoundsException.
            return new String(outChars, 0, length);
        }
    }

    /**
     * Decodes chars in pairs with a 16-round add-shift-XOR scheme that runs its rounds in reverse,
     * then cuts the result to length chars.
     */
    private static String decryptWithStringKey(String plainText, int length) {
        char[] textChars = plainText != null ? plainText.toCharArray() : null;
        // StringCipher.index is a shared static loop counter, so decoding must stay inside this
        // lock.
        synchronized (StringCipher.lock) {
            char[] chars = new char[textChars.length];
            StringCipher.index = 0;
            char[] e = new char[2];
            while (StringCipher.index < textChars.length) {
                e[0] = textChars[StringCipher.index];
                // Reads index + 1, so the input must have an even number of chars.
                e[1] = textChars[StringCipher.index + 1];

                // sum starts at its value after all 16 rounds and drops by delta each round, so
                // the rounds undo the forward steps in reverse order.
                int sum = 58224, delta = 40503;

                for (int i = 0; i < 16; i++) {
                    // e[1] is undone first, using e[0], and then e[0] is undone using the restored
                    // e[1]. The compound subtraction narrows to char, so results wrap modulo
                    // 65536: e[1] = 5 minus 7 gives 65534.
                    e[1] -= ((e[0] << 4) + keyCharA) ^ (e[0] + sum) ^ ((e[0] >>> 5) + keyCharC);

                    e[0] -= ((e[1] << 4) + keyCharD) ^ (e[1] + sum) ^ ((e[1] >>> 5) + keyCharB);
                    sum -= delta;
                }

                chars[StringCipher.index] = e[0];
                chars[StringCipher.index + 1] = e[1];
                StringCipher.index += 2;
            }
            // As in decryptWithIntKey, length decides how many decoded chars are kept and must not
            // exceed the input length.
            return new String(chars, 0, length);
        }
    }
}
