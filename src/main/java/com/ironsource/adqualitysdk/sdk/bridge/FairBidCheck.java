/*
 * Implements DetectionCheck for the class FairBid: getSdkClass returns FairBid.class, while the
 * name, version, credential pair and the KeyHolderC argument all come from the private decode
 * routine. Every public method also advances the static branchState and branchSeed counters modulo
 * 128, so earlier calls change which branch a later call takes. decode holds CharPermutation.lock
 * while it works on that class's shared index and cursor fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.fyber.FairBid;

public final class FairBidCheck implements DetectionCheck {
    // counters that pick which branch runs
    private static int branchState;
    /**
     * Mixed into every output character in decode, multiplied by that character's offset past the
     * first four.
     */
    private static long seed = -3506893713306853840L;
    private static int branchSeed = 1;

    @Override
    public final String getName()
    {
        int step = branchState + 41;
        branchSeed = step % 128;
        int parity = step % 2;
        String str = "";
        // A right shift by 16 gives 0 for any value below 65536.
        int blockSize = ViewConfiguration.getFadingEdgeLength() >> 16;
        String res = decode(str, blockSize).intern();
        int next = branchState + 67;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return res;
    }

    @Override
    public final Class getSdkClass()
    {
        int step = branchState + 11;
        branchSeed = step % 128;
        int parity = step % 2;
        Class<FairBid> cls = FairBid.class;
        int next = branchState + 9;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            return cls;
        }
        // deliberate null dereference
        ((FairBidCheck) null).superHashCode();
        return cls;
    }

    @Override
    public final CredentialPair getCredentials()
    {
        String str = "";
        int blockSize = ViewConfiguration.getScrollBarSize() >> 8;
        String first = decode(str, blockSize).intern();
        String second = decode("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern();
        CredentialPair res = new CredentialPair(first, second);
        int step = branchState + 125;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            return res;
        }
        // deliberate null dereference
        ((FairBidCheck) null).superHashCode();
        return res;
    }

    @Override
    public final AdapterBase getConfig()
    {
        AdapterBase h = new KeyHolderC(decode("", ViewConfiguration.getPressedStateDuration() >> 16).intern());
        int step = branchSeed + 45;
        branchState = step % 128;
        int parity = step % 2;
        return h;
    }

    @Override
    public final String getVersion()
    {
        int step = branchState + 109;
        branchSeed = step % 128;
        String str = "";
        // The parity of step picks the argument: the tap timeout unchanged on even steps, shifted
        // right by 16 on odd ones.
        return decode(str, step % 2 == 0 ? ViewConfiguration.getTapTimeout() - 0
                : ViewConfiguration.getTapTimeout() >> 16).intern();
    }

    /**
     * permute builds a char array from seed, the key text and i. Each character from index 4
     * onward is then XORed with the character at index % 4 and with (index - 4) * seed, keeping
     * the low 16 bits. At index 5, for example, the mask is decoded[1] ^ (1 * seed). The first
     * four characters act only as a repeating key and are dropped from the result, so permute must
     * return at least four characters or the String constructor throws.
     */
    private static String decode(String str, int i) {
        char[] keyChars;
        if (str == null) {
            keyChars = null;
        } else {
            keyChars = str.toCharArray();
        }
        String result;
        // The lock keeps a concurrent decode from overwriting the shared index and cursor
        // mid-loop.
        synchronized (CharPermutation.lock) {
            char[] decoded = CharPermutation.permute(seed, keyChars, i);
            CharPermutation.index = 4;
            while (CharPermutation.index < decoded.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                decoded[CharPermutation.index] = (char) ((decoded[CharPermutation.index] ^ decoded[CharPermutation.index % 4]) ^ (CharPermutation.cursor * seed));
                CharPermutation.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
    }
