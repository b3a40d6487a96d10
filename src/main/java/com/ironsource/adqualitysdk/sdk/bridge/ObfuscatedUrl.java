package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ObfuscatedUrl {
    private String host;
    private String path;
    private String port;
    private String suffix;
    private boolean enabled;

    private static int stateA, stateB;
    static {
        stateA = 1; stateB = 0; gridWidth = '\u0004'; keyChars = new char[]{};
    }
    private static char[] keyChars;
    private static char gridWidth;

    private ObfuscatedUrl(String host, String port, String path, String suffix) {
        this.host = host;
        this.port = port;
        this.path = path;
        this.suffix = suffix;
        enabled = true;
    }

    private static String loadSecret() {
        int i = stateB + 57;
        stateA = i % 128;
        String secret;
        if (i % 2 == 0) {
            secret = ConfigManager.getInstance().getSecret();
            try {
                int i2 = 77 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            secret = ConfigManager.getInstance().getSecret();
        }
        return secret;
    }

    public final String getHost() {
        int i = stateB + 115;
        stateA = i % 128;
        int i2 = i % 2;
        String str = this.host;
        int i3 = stateA + 41;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int i4 = 80 / 0;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    public final String getPath() {
        int i = stateB + 95;
        stateA = i % 128;
        if (i % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return this.path;
    }

    public final void disable() {
        int i = stateA + 23;
        stateB = i % 128;
        int i2 = i % 2;
        this.enabled = false;
        int i3 = stateB + 125;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i4 = 59 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final String buildUrl() {
        String prefix = decodeString((byte)(ExpandableListView.getPackedPositionGroup(0L) + 103),"",9 + Color.alpha(0)).intern();

        String secret = loadSecret();
        if (enabled) {
            int i = stateB + 85;
            stateA = i % 128;
            boolean z = i % 2 == 0;
            boolean isEmpty;
            if (z) {
                isEmpty = TextUtils.isEmpty(secret);
                try {
                    ((Object) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                isEmpty = TextUtils.isEmpty(secret);
            }
            if (!isEmpty) {
                prefix = prefix + decodeString((byte)(ExpandableListView.getPackedPositionGroup(0L) + 104),"",3 - MotionEvent.axisFromString("")).intern() + secret + decodeString((byte)(MotionEvent.axisFromString("") + 70),"",1 + TextUtils.getOffsetBefore("", 0)).intern();
                int i2 = stateB + 27;
                stateA = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        String urlBuilder = prefix + this.host + decodeString((byte)(TextUtils.lastIndexOf("", '0', 0, 0) + 70), "",1 + TextUtils.getOffsetAfter("", 0)).intern() +
                this.port + decodeString((byte)(88 - View.MeasureSpec.makeMeasureSpec(0, 0)),"",5 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern() +
                this.path + decodeString((byte)(TextUtils.lastIndexOf("", '0', 0, 0) + 65), "", 1 - Color.blue(0)).intern() +
                this.suffix;
        int i4 = stateB + 123;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            try {
                int i5 = 59 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return urlBuilder;
    }

    public final String sanitizedUrl() {
        int i = stateA + 77;
        stateB = i % 128;
        int i2 = i % 2;
        String buildUrl = buildUrl();
        String decodeString = decodeString((byte) (69 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", -TextUtils.lastIndexOf("", '0')).intern();
        byte b = (byte) (64 - View.MeasureSpec.getMode(0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String replace = buildUrl.replace(decodeString, decodeString(b,"",globalActionKeyTimeout >= 0 ? globalActionKeyTimeout == 0 ? 0 : 1 : -1).intern());
        int i3 = stateA + 31;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return replace;
            } catch (Throwable th) {
                throw th;
            }
        }
        return replace;
    }

    public static final class ProdUrl extends ObfuscatedUrl {
        private static long seed;
        static {
            seed = -1720922252754350778L;
        }
        public ProdUrl(String host, String path) {
            super(host, decrypt("", KeyEvent.normalizeMetaState(0)).intern(),
                    path, decrypt("", (byte) KeyEvent.getModifierMetaStateMask() + 1).intern());
        }
        // Permutes the input with the seed, then XORs each char after the 4-char header.
        private static String decrypt(String inputStr, int keyLength) {
            char[] chars = inputStr != null ? inputStr.toCharArray() : null;
            synchronized (CharPermutation.lock) {
                char[] shuffled = CharPermutation.permute(seed, chars, keyLength);
                for (CharPermutation.index = 4; CharPermutation.index < shuffled.length; ++CharPermutation.index) {
                    CharPermutation.cursor = CharPermutation.index - 4;
                    shuffled[CharPermutation.index] = (char)(shuffled[CharPermutation.index] ^ shuffled[CharPermutation.index % 4] ^ CharPermutation.cursor * seed);
                }
                return new String(shuffled, 4, shuffled.length - 4);
            }
        }
    }

    public static final class TestUrl extends ObfuscatedUrl {
        private static char keyA, keyB, keyC, keyD;
        static {
            keyA = '\u5694'; keyB = '\u44ff'; keyC = '\u8807'; keyD = '\ufb87';
        }
        public TestUrl(String host, String path) {
            super(host, decrypt("", 4 - Color.alpha(0)).intern(), path,
                    decrypt("", 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
        }
        // Decrypts char pairs with 16 TEA-style rounds.
        private static String decrypt(String inputStr, int length) {
            char[] chars = inputStr != null ? inputStr.toCharArray() : null;
            synchronized (SharedIndex.lock) {
                char[] result = new char[chars.length];
                SharedIndex.index = 0;
                char[] pair = new char[2];
                for (; SharedIndex.index < chars.length; SharedIndex.index += 2) {
                    pair[0] = chars[SharedIndex.index];
                    pair[1] = chars[SharedIndex.index + 1];
                    int sum = 58224;
                    int rounds = 16;
                    while (rounds-- > 0) {
                        pair[1] = (char) (pair[1] - ((pair[0] + sum) ^ ((pair[0] << 4) + keyC ^ (pair[0] >>> 5) + keyB)) );
                        pair[0] = (char) (pair[0] - ((pair[1] + sum) ^ ((pair[1] << 4) + keyA ^ (pair[1] >>> 5) + keyD)) );
                        sum -= 40503;
                    }
                    result[SharedIndex.index] = pair[0];
                    result[SharedIndex.index + 1] = pair[1];
                }
                return new String(result, 0, length);
            }
        }
    }

    // Decodes char pairs through a square substitution grid of the given width.
    private static String decodeString(byte offset, String str, int len) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (DecoderState.LOCK) {
            char[] alphabet = keyChars; char width = gridWidth; char[] out = new char[len];
            if (len % 2 != 0) { len--; out[len] = (char)(chars[len] - offset); }
            if (len > 1) for (DecoderState.index = 0; DecoderState.index < len; DecoderState.index += 2) {
                DecoderState.charA = chars[DecoderState.index]; DecoderState.charB = chars[DecoderState.index + 1];
                if (DecoderState.charA == DecoderState.charB) {
                    out[DecoderState.index] = (char)(DecoderState.charA - offset); out[DecoderState.index + 1] = (char)(DecoderState.charB - offset);
                } else {
                    DecoderState.rowA = DecoderState.charA / width; DecoderState.colA = DecoderState.charA % width; DecoderState.rowB = DecoderState.charB / width; DecoderState.colB = DecoderState.charB % width;
                    if (DecoderState.colA == DecoderState.colB) { DecoderState.rowA = (DecoderState.rowA + width - 1) % width; DecoderState.rowB = (DecoderState.rowB + width - 1) % width; out[DecoderState.index] = alphabet[DecoderState.rowA * width + DecoderState.colA]; out[DecoderState.index + 1] = alphabet[DecoderState.rowB * width + DecoderState.colB]; } else if (DecoderState.rowA == DecoderState.rowB) { DecoderState.colA = (DecoderState.colA + width - 1) % width; DecoderState.colB = (DecoderState.colB + width - 1) % width; out[DecoderState.index] = alphabet[DecoderState.rowA * width + DecoderState.colA]; out[DecoderState.index + 1] = alphabet[DecoderState.rowB * width + DecoderState.colB]; } else { out[DecoderState.index] = alphabet[DecoderState.rowA * width + DecoderState.colB]; out[DecoderState.index + 1] = alphabet[DecoderState.rowB * width + DecoderState.colA]; }
                }
            }
            return new String(out);
        }
    }
}
