/*
 * Describes how to detect the GDTAdSdk class. getSdkClass returns that class, while the name, the
 * two credential strings, the argument given to GdtBridgeFunctions and the version all come from
 * decode and are interned. decode takes Table1.lock because its key and loop position are kept in
 * static Table1 fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtCheck implements DetectionCheck {
    /**
     * Rolling counters: each method stores one counter plus a constant, modulo 128, into a
     * counter.
     */
    private static int seed = 1;
    private static int mark;
    /**
     * Mixed into every character, but the result is cast to char, so only its low 16 bits matter.
     */
    private static long xorKey = -8168669357226196032L;

    @Override
    public final String getName() {
        int before = seed + 31;
        mark = before % 128;
        int beforeParity = before % 2;
        // The static scroll bar size is 10, so shifting it right by 8 gives 0 and the key is
        // 19501.
        String name = decode("",
                (ViewConfiguration.getScrollBarSize() >> 8) + 19501).intern();
        int after = seed + 107;
        mark = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 10 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int before = mark + 61;
        seed = before % 128;
        int beforeParity = before % 2;
        int zero = 0;
        Class<GDTAdSdk> sdkClass;
        if ((beforeParity == 0 ? 0 : 1) != 0) {
            sdkClass = GDTAdSdk.class;
        } else {
            sdkClass = GDTAdSdk.class;
            try {
                int trap = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = mark + 59;
        seed = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 1) {
            return sdkClass;
        }
        try {
            int length = ((Object[]) null).length;
            return sdkClass;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final CredentialPair getCredentials() {
        // resolveSizeAndState(0, 0, 0) returns 0, and the static fade duration of 250 shifts down
        // to 0, giving keys 41333 and 50993 for the two credential parts.
        CredentialPair pair2 = new CredentialPair(decode("",
                View.resolveSizeAndState(0, 0, 0) + 41333).intern(),
                decode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50993).intern());
        int after = seed + 97;
        mark = after % 128;
        if ((after % 2 != 0 ? 80 : 50) != 80) {
            return pair2;
        }
        try {
            ((GdtCheck) null).superHashCode();
            return pair2;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdapterBase getConfig() {
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the key is 9511.
        GdtBridgeFunctions gdtBridgeFunctions = new GdtBridgeFunctions(decode("", 9510 - TextUtils.indexOf("", '0', 0)).intern());
        int after = mark + 103;
        seed = after % 128;
        if ((after % 2 == 0 ? 33 : 14) != 33) {
            return gdtBridgeFunctions;
        }
        try {
            int trap = 40 / 0;
            return gdtBridgeFunctions;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getVersion() {
        int before = mark + 37;
        seed = before % 128;
        int beforeParity = before % 2;
        // getBitsPerPixel(0) returns -1 for the unknown format, so the key is 9511, the same one
        // getConfig uses.
        String version = decode("", 9510 - ImageFormat.getBitsPerPixel(0)).intern();
        int after = mark + 85;
        seed = after % 128;
        int afterParity = after % 2;
        return version;
    }

    // XORs each character with its position times the given key and the fixed xorKey.
    private static String decode(String source, int key) {
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        String result;
        synchronized (Table1.lock) {
            Table1.index = key;
            char[] decoded = new char[chars.length];
            Table1.state = 0;
            while (Table1.state < chars.length) {
                // Character i becomes source[i] XOR i*key XOR xorKey. At i = 0 the key term is 0,
                // and running the same call on the output gives the source back.
                decoded[Table1.state] = (char) (int) (chars[Table1.state] ^ Table1.state * Table1.index ^ xorKey);
                Table1.state++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
