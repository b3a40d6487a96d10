package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.ads.ofw.OfferWallActivity;

public final class OfferWallCheck implements DetectionCheck {
    // counters that pick which branch runs
    private static int branchSeed = 1;
    private static int branchState;
    // source characters for decode
    private static char[] table = {};

    @Override
    public final String getName()
    {
        int step = branchState + 97;
        branchSeed = step % 128;
        int parity = step % 2;
        String res = decode(true, new int[]{}, "").intern();
        int next = branchState + 69;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            // deliberate division by zero
            int fault = 88 / 0;
            return res;
        }
        return res;
    }

    @Override
    public final Class getSdkClass()
    {
        int step = branchSeed + 9;
        branchState = step % 128;
        Class<OfferWallActivity> cls;
        if (step % 2 != 0) {
            cls = OfferWallActivity.class;
            // deliberate null dereference
            int length = ((Object[]) null).length;
        } else {
            cls = OfferWallActivity.class;
        }
        int next = branchState + 125;
        branchSeed = next % 128;
        int parity = next % 2;
        return cls;
    }

    @Override
    public final CredentialPair getCredentials()
    {
        CredentialPair res = new CredentialPair(decode(true, new int[]{}, "").intern(), decode(false, new int[]{}, "").intern());
        int step = branchState + 65;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            return res;
        }
        // deliberate null dereference
        ((OfferWallCheck) null).superHashCode();
        return res;
    }


    @Override
    public final AdapterBase getConfig()
    {
        AdapterBase h = new FyberNetworkAdapter(decode(false, new int[]{}, "\u0001\u0001\u0001\u0001\u0001").intern());
        int step = branchSeed + 51;
        branchState = step % 128;
        int parity = step % 2;
        return h;
    }

    @Override
    public final String getVersion()
    {
        int step = branchSeed + 63;
        branchState = step % 128;
        int parity = step % 2;
        String res = decode(false, new int[]{}, "\u0001\u0001\u0001\u0001\u0001").intern();
        int next = branchSeed + 29;
        branchState = next % 128;
        if (next % 2 != 0) {
            // deliberate null dereference
            int length = ((Object[]) null).length;
            return res;
        }
        return res;
    }

    private static String decode(boolean isReversed, int[] lengths, String str) {
        try {
        int[] params = lengths;
        boolean reversedBytes = isReversed;
        byte[] data = str == null ? null : str.getBytes("");
        synchronized (DecodeState.lock) {
            int blkOff = params[0];
            int blkLen = params[1];
            int dataLen = params[2];
            int emptyLen = params[3];
            char[] buffer = new char[blkLen];
            System.arraycopy(table, blkOff, buffer, 0, blkLen);
            if (data != null) {
                char[] buffer2 = new char[blkLen];
                DecodeState.decodeCursor = 0;
                char lastSkipValue = 0;
                while (DecodeState.decodeCursor < blkLen) {
                    if ((int) data[DecodeState.decodeCursor] == 1) {
                        buffer2[DecodeState.decodeCursor] = (char) (((buffer[DecodeState.decodeCursor] << 1) + 1) - lastSkipValue);
                    } else {
                        buffer2[DecodeState.decodeCursor] = (char) ((buffer[DecodeState.decodeCursor] << 1) - lastSkipValue);
                    }
                    lastSkipValue = buffer2[DecodeState.decodeCursor];
                    DecodeState.decodeCursor++;
                }
                buffer = buffer2;
            }
            if (emptyLen > 0) {
                char[] buffer2 = new char[blkLen];
                System.arraycopy(buffer, 0, buffer2, 0, blkLen);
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
                    buffer[DecodeState.decodeCursor] = (char) (buffer[DecodeState.decodeCursor] - params[2]);
                    DecodeState.decodeCursor++;
                }
            }
            String str2 = new String(buffer);
            return str2;
        }
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
    }
