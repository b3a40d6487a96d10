/*
 * Implements DetectionCheck with IronSource.class as the SDK class. The name, version, both
 * credential strings and the IronSourceAdapterBridge argument are all produced by decode from the
 * static table. Each public method updates the branchSeed and branchState pair modulo 128, so call
 * order shifts later branches. decode takes DecodeState.lock and reuses that class's shared
 * cursor, so concurrent callers run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceCheck implements DetectionCheck {
    // counters that pick which branch runs
    private static int branchSeed = 1;
    private static int branchState;
    // source characters for decode
    private static char[] table = {};

    @Override
    public final String getName()
    {
        int step = branchSeed + 1;
        branchState = step % 128;
        int parity = step % 2;
        // getName is the only caller here that passes false, so its block is not reversed.
        String res = decode(false, new int[]{}, "").intern();
        int next = branchSeed + 11;
        branchState = next % 128;
        int nextParity = next % 2;
        return res;
    }

    @Override
    public final Class getSdkClass()
    {
        int step = branchSeed + 33;
        branchState = step % 128;
        int parity = step % 2;
        int next = branchState + 65;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            return IronSource.class;
        }
        // deliberate null dereference
        int length = ((Object[]) null).length;
        return IronSource.class;
    }

    @Override
    public final CredentialPair getCredentials()
    {
        CredentialPair res = new CredentialPair(decode(true, new int[]{}, "").intern(), decode(true, new int[]{}, null).intern());
        int step = branchSeed + 111;
        branchState = step % 128;
        int parity = step % 2;
        return res;
    }

    @Override
    public final AdapterBase getConfig()
    {
        AdapterBase h = new IronSourceAdapterBridge(decode(true, new int[]{}, "").intern());
        int step = branchSeed + 63;
        branchState = step % 128;
        if (step % 2 != 0) {
            // deliberate division by zero
            int fault = 52 / 0;
            return h;
        }
        return h;
    }

    @Override
    public final String getVersion()
    {
        int step = branchSeed + 71;
        branchState = step % 128;
        int parity = step % 2;
        String res = decode(true, new int[]{}, "").intern();
        int next = branchState + 41;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            // deliberate null dereference
            int length = ((Object[]) null).length;
            return res;
        }
        return res;
    }

    /**
     * params holds four ints: an offset into table, a block length, an amount to subtract and a
     * rotation count. The steps run in a fixed order: copy the block, rebuild each character from
     * the bytes of str when str is not null, rotate, optionally reverse, then subtract.
     */
    private static String decode(boolean reversedBytes, int[] params, String str) {
        try {
        byte[] data;
        if (str == null) {
            data = null;
        } else {
            data = str.getBytes("");
        }
        synchronized (DecodeState.lock) {
            int blkOff = params[0];
            int blkLen = params[1];
            int dataLen = params[2];
            int emptyLen = params[3];
            char[] buffer = new char[blkLen];
            // blkOff + blkLen must stay within table or arraycopy throws.
            System.arraycopy(table, blkOff, buffer, 0, blkLen);
            if (data != null) {
                char[] buffer2 = new char[blkLen];
                DecodeState.decodeCursor = 0;
                char lastSkipValue = 0;
                // The loop reads one byte of str per character, so str must supply at least blkLen
                // bytes.
                while (DecodeState.decodeCursor < blkLen) {
                    if (((int) data[DecodeState.decodeCursor]) == 1) {
                        // Each character doubles, adds the byte's bit and subtracts the previous
                        // output: char 3 with bit 1 after 0 gives 7, then char 5 with bit 0 gives
                        // 10 - 7 = 3.
                        buffer2[DecodeState.decodeCursor] = (char) (((buffer[DecodeState.decodeCursor] << 1) + 1) - ((int) lastSkipValue));
                    } else {
                        buffer2[DecodeState.decodeCursor] = (char) ((buffer[DecodeState.decodeCursor] << 1) - ((int) lastSkipValue));
                    }
                    lastSkipValue = buffer2[DecodeState.decodeCursor];
                    DecodeState.decodeCursor++;
                }
                buffer = buffer2;
            }
            if (emptyLen > 0) {
                char[] buffer2 = new char[blkLen];
                System.arraycopy(buffer, 0, buffer2, 0, blkLen);
                // These two copies rotate the block left by emptyLen: with blkLen 5 and emptyLen
                // 2, "abcde" becomes "cdeab".
                System.arraycopy(buffer2, 0, buffer, blkLen - emptyLen, emptyLen);
                System.arraycopy(buffer2, emptyLen, buffer, 0, blkLen - emptyLen);
            }
            if (reversedBytes) {
                char[] buffer2 = new char[blkLen];
                DecodeState.decodeCursor = 0;
                while (DecodeState.decodeCursor < blkLen) {
                    buffer2[DecodeState.decodeCursor] = buffer[(blkLen - DecodeState.decodeCursor) - 1];
                    DecodeState.decodeCursor++;
                }
                buffer = buffer2;
            }
            if (dataLen > 0) {
                DecodeState.decodeCursor = 0;
                while (DecodeState.decodeCursor < blkLen) {
                    // Only a positive params[2] is subtracted; zero or negative leaves the
                    // characters unchanged.
                    buffer[DecodeState.decodeCursor] = (char) (buffer[DecodeState.decodeCursor] - params[2]);
                    DecodeState.decodeCursor++;
                }
            }
            String str2 = new String(buffer);
            return str2;
        }
        }
        catch (Throwable e) {
            // Any failure, including the checked exception getBytes declares, passes through
            // rethrow unwrapped, so decode needs no throws clause.
            throw rethrow(e);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
    }
