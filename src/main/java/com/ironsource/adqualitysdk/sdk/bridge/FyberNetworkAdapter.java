/*
 * Resolves string keys to classes of the Fyber SDK and reports that SDK's release version.
 * resolveClass matches a key in two steps. A switch on its hashCode picks a candidate, and an
 * equals check against a decodeString result confirms it and sets an index. A second switch then
 * turns that index into a class. getMethodHandlers puts no handlers into its map, and decodeString
 * does its work under CharPermutation.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class FyberNetworkAdapter extends AdapterBase {
    /**
     * Both counters are static and shared by all instances. Each update stores a non-negative sum
     * modulo 128, so they only ever hold 0..127.
     */
    private static int sequenceIndex;
    private static int sequenceSeed = 1;
    /**
     * Key handed to CharPermutation.permute and mixed into every char after the first four in
     * decodeString.
     */
    private static long decodeKey = 4327354414263575598L;

    public FyberNetworkAdapter(String name) {
        super(name);
    }

    // Maps an encoded class key to the Fyber SDK class it stands for.
    @Override
    final Class resolveClass(String str) {
        int target = -1;
        // Distinct strings can share a hash, so each case still confirms the key with equals. A
        // key that fails both steps leaves target at -1.
        switch (str.hashCode()) {
            case -2030618966:
                if (str.equals(decodeString("", View.combineMeasuredStates(0, 0)).intern())) {
                    int i = sequenceIndex + 13;
                    sequenceSeed = i % 128;
                    int i2 = i % 2;
                    target = 2;
                }
                break;
            case 68348604:
                if (str.equals(decodeString("", -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    target = 0;
                }
                break;
            case 76098108:
                if (str.equals(decodeString("", AndroidCharacter.getMirror('0') - 48).intern())) {
                    target = 3;
                }
                break;
            case 701989717:
                if (str.equals(decodeString("", View.combineMeasuredStates(0, 0)).intern())) {
                    int i = sequenceIndex + 51;
                    sequenceSeed = i % 128;
                    int i2 = i % 2;
                    target = 1;
                }
                break;
            default:
                break;
        }
        // Indices 1 and 2 both give OfferWallActivity, and -1 falls through to default and returns
        // null.
        switch (target) {
            case 0:
                return Fyber.class;
            case 1:
            case 2:
                return OfferWallActivity.class;
            case 3:
                Class<Offer> offerClass = Offer.class;
                int i3 = sequenceSeed + 25;
                sequenceIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    try {
                        ((FyberNetworkAdapter) null).superHashCode();
                        return offerClass;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return offerClass;
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdapterBase.MethodHandler> getMethodHandlers() {
        HashMap<String, AdapterBase.MethodHandler> hashMap = new HashMap<>();
        int i = sequenceSeed + 81;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            try {
                ((FyberNetworkAdapter) null).superHashCode();
                return hashMap;
            } catch (Throwable th) {
                throw th;
            }
        }
        return hashMap;
    }

    @Override
    public final String getVersion() {
        int i = sequenceIndex + 71;
        sequenceSeed = i % 128;
        int i2 = i % 2;
        String version = Fyber.RELEASE_VERSION_STRING;
        int i3 = sequenceIndex + 37;
        sequenceSeed = i3 % 128;
        if (i3 % 2 != 0) {
            return version;
        }
        try {
            int length = ((Object[]) null).length;
            return version;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String toDecode, int numberId) {
        char[] chars = toDecode != null ? toDecode.toCharArray() : null;
        String result;
        // CharPermutation.index and cursor are shared statics used as loop counters, so the lock
        // keeps concurrent decodes from overwriting each other's position.
        synchronized (CharPermutation.lock) {
            char[] decoded = CharPermutation.permute(decodeKey, chars, numberId);
            CharPermutation.index = 4;
            // Each char at position k from 4 on is XORed with decoded[k % 4] and with (k - 4) *
            // decodeKey cut to 16 bits. For k = 5 that is decoded[1] and 1 * decodeKey.
            while (CharPermutation.index < decoded.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                decoded[CharPermutation.index] = (char) (int) (decoded[CharPermutation.index] ^ decoded[CharPermutation.index % 4] ^ CharPermutation.cursor * decodeKey);
                CharPermutation.index++;
            }
            // The first four chars only feed the XOR above, so they are left out and the result is
            // four chars shorter than the permuted array.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
