package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewEventHandler
extends ViewEventAdapter {
    private BridgeContext bridge;
    private boolean sticky;

    ViewEventHandler(BridgeContext bridgeContext, boolean sticky) {
        this.bridge = bridgeContext;
        this.sticky = sticky;
    }

    @Override
    public final void onAdShown(JSONObject json, Object view, Object activity) {
        int counter = index + 89;
        offset = counter % 128;
        int branch = counter % 2 == 0 ? 1 : 0;
        this.onClicked(json, (View) view, (Activity) activity);
        if (branch != 0) {
            int length = ((Object[]) null).length;
        }
        counter = offset + 99;
        index = counter % 128;
        if ((counter % 2 != 0 ? 36 : 87) != 87) {
            ((ViewEventHandler) null).superHashCode();
        }
    }

    @Override
    public final void onAdClicked(JSONObject json, Object view, Object activity) {
        int counter = offset + 57;
        index = counter % 128;
        int branch = counter % 2 != 0 ? 87 : 43;
        this.onFailed(json, (View) view, (Activity) activity);
        if (branch == 87) {
            int length = ((Object[]) null).length;
        }
        counter = offset + 77;
        index = counter % 128;
        int parity = counter % 2;
    }

    // Decodes an obfuscated string from charTable using the given offset, length, shift and rotation.
    private static String decodeString(boolean reversed, int[] params, String mask) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shiftAmount = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    DecodeState.decodeCursor = 0;
                    char previous = '\u0000';
                    while (DecodeState.decodeCursor < length) {
                        if (maskBytes[DecodeState.decodeCursor] == 1) {
                            unmasked[DecodeState.decodeCursor] = (char) ((chars[DecodeState.decodeCursor] << 1) + 1 - previous);
                        } else {
                            unmasked[DecodeState.decodeCursor] = (char) ((chars[DecodeState.decodeCursor] << 1) - previous);
                        }
                        previous = unmasked[DecodeState.decodeCursor];
                        ++DecodeState.decodeCursor;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reversed) {
                    char[] reversedChars = new char[length];
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        reversedChars[DecodeState.decodeCursor] = chars[length - DecodeState.decodeCursor - 1];
                        ++DecodeState.decodeCursor;
                    }
                    chars = reversedChars;
                }
                if (shiftAmount > 0) {
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        chars[DecodeState.decodeCursor] = (char) (chars[DecodeState.decodeCursor] - params[2]);
                        ++DecodeState.decodeCursor;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        offset = 1;
        index = 0;
        charTable = new char[0];
    }

    @Override
    public final void onAdLoaded(JSONObject json, Object view, Object activity) {
        int counter = offset + 87;
        index = counter % 128;
        int parity = counter % 2;
        this.onShown(json, (View) view, (Activity) activity);
        counter = offset + 7;
        index = counter % 128;
        parity = counter % 2;
    }

    @Override
    public final void onAdLoadedWithExtra(JSONObject json, Object view, Object extra, Object activity) {
        int counter = index + 35;
        offset = counter % 128;
        int branch = counter % 2 == 0 ? 86 : 61;
        this.onClickedWithExtra(json, (View) view, extra, (Activity) activity);
        if (branch == 86) {
            int result = 4 / 0;
        }
        counter = offset + 15;
        index = counter % 128;
        if ((counter % 2 != 0 ? 82 : 13) != 13) {
            ((ViewEventHandler) null).superHashCode();
        }
    }

    @Override
    public final void onAdClosed(JSONObject json, Object view, Object activity) {
        int counter = offset + 117;
        index = counter % 128;
        int branch = counter % 2 != 0 ? 94 : 66;
        this.onClosed(json, (View) view, (Activity) activity);
        if (branch == 94) {
            ((ViewEventHandler) null).superHashCode();
        }
        counter = offset + 75;
        index = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public final void onAdClosedWithExtra(JSONObject json, Object view, Object extra, Object activity) {
        int counter = index + 17;
        offset = counter % 128;
        int parity = counter % 2;
        this.onShownWithExtra(json, (View) view, extra, (Activity) activity);
        counter = offset + 11;
        index = counter % 128;
        if ((counter % 2 != 0 ? 49 : 53) != 53) {
            int result = 14 / 0;
        }
    }

    @Override
    public final void onAdFailed(JSONObject json, Object view, Object activity) {
        int counter = offset + 85;
        index = counter % 128;
        int parity = counter % 2;
        this.onLoaded(json, (View) view, (Activity) activity);
        counter = index + 107;
        offset = counter % 128;
        if ((counter % 2 == 0 ? 55 : 70) != 55) return;
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onAdFailedWithExtra(JSONObject json, Object view, Object extra, Object activity) {
        int counter = offset + 81;
        index = counter % 128;
        int branch = counter % 2 != 0 ? 0 : 1;
        this.onLoadedWithExtra(json, (View) view, extra, (Activity) activity);
        if (branch == 0) {
            int result = 61 / 0;
        }
        counter = offset + 125;
        index = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public final void onClicked(JSONObject json, View view, Activity activity) {
        int counter = index + 15;
        offset = counter % 128;
        String eventName = (counter % 2 == 0 ? 78 : 16) != 78 ? ViewEventHandler.decodeString(false, new int[]{}, "") : ViewEventHandler.decodeString(false, new int[]{}, "");
        this.dispatchEvent(eventName.intern(), json, view, null, activity);
        counter = offset + 57;
        index = counter % 128;
        int parity = counter % 2;
    }

    private void dispatchEvent(String eventName, JSONObject json, View view, Object extra, Activity activity) {
        BridgeContext.postEvent(this.bridge, new StringBuilder().append(ViewEventHandler.decodeString(true, new int[]{}, "").intern()).append(eventName).toString(), this.sticky, false, Arrays.asList(json, view, extra, activity));
        int counter = index + 11;
        offset = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 1) return;
        ((ViewEventHandler) null).superHashCode();
    }

    private static int offset;
    private static int index;
    private static char[] charTable;

    @Override
    public final void onLoaded(JSONObject json, View view, Activity activity) {
        int counter = index + 39;
        offset = counter % 128;
        String eventName = (counter % 2 == 0 ? 42 : 67) != 42 ? ViewEventHandler.decodeString(true, new int[]{}, "") : ViewEventHandler.decodeString(true, new int[]{}, "");
        this.dispatchEvent(eventName.intern(), json, view, null, activity);
        counter = index + 37;
        offset = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 0) return;
        ((ViewEventHandler) null).superHashCode();
    }

    @Override
    public final void onLoadedWithExtra(JSONObject json, View view, Object extra, Activity activity) {
        int counter = index + 57;
        offset = counter % 128;
        int parity = counter % 2;
        this.dispatchEvent(ViewEventHandler.decodeString(false, new int[]{}, "").intern(), json, view, extra, activity);
        counter = index + 41;
        offset = counter % 128;
        if ((counter % 2 == 0 ? 63 : 8) != 63) return;
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onShownWithExtra(JSONObject json, View view, Object extra, Activity activity) {
        int counter = offset + 1;
        index = counter % 128;
        int parity = counter % 2;
        this.dispatchEvent(ViewEventHandler.decodeString(false, new int[]{}, "").intern(), json, view, extra, activity);
        counter = offset + 59;
        index = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 0) {
            ((ViewEventHandler) null).superHashCode();
        }
    }

    @Override
    public final void onShown(JSONObject json, View view, Activity activity) {
        int counter = index + 55;
        offset = counter % 128;
        int parity = counter % 2;
        this.dispatchEvent(ViewEventHandler.decodeString(false, new int[]{}, "").intern(), json, view, null, activity);
        counter = offset + 19;
        index = counter % 128;
        if ((counter % 2 != 0 ? 1 : 0) != 1) return;
        int result = 45 / 0;
    }

    @Override
    public final void onFailed(JSONObject json, View view, Activity activity) {
        int counter = index + 83;
        offset = counter % 128;
        String eventName = (counter % 2 == 0 ? 1 : 0) != 1 ? ViewEventHandler.decodeString(false, new int[]{}, "") : ViewEventHandler.decodeString(true, new int[]{}, "");
        this.dispatchEvent(eventName.intern(), json, view, null, activity);
        counter = index + 73;
        offset = counter % 128;
        if ((counter % 2 != 0 ? 1 : 0) != 1) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onClickedWithExtra(JSONObject json, View view, Object extra, Activity activity) {
        int counter = offset + 125;
        index = counter % 128;
        String eventName = (counter % 2 != 0 ? 85 : 79) != 85 ? ViewEventHandler.decodeString(true, new int[]{}, null) : ViewEventHandler.decodeString(true, new int[]{}, null);
        this.dispatchEvent(eventName.intern(), json, view, extra, activity);
        counter = index + 7;
        offset = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public final void onClosed(JSONObject json, View view, Activity activity) {
        int counter = index + 89;
        offset = counter % 128;
        String eventName = (counter % 2 == 0 ? 92 : 39) != 39 ? ViewEventHandler.decodeString(false, new int[]{}, "") : ViewEventHandler.decodeString(true, new int[]{}, "");
        this.dispatchEvent(eventName.intern(), json, view, null, activity);
        counter = index + 91;
        offset = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 1) return;
        int result = 68 / 0;
    }
}
