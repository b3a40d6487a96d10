/*
 * Flushes the tracker's stored reports when the handler runs it. If flushing throws, the error is
 * logged with two decoded strings and a new stored-count query is posted after the flush interval,
 * so sending is tried again. The private decoder follows the same steps as the one in
 * ReportFailureTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

final class ReportFlushTask extends TaskBase {
    private static int stateA = 0;
    private static char[] charTable = {};
    private ReportFlushScheduler owner;

    ReportFlushTask(ReportFlushScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        boolean parity = (stateA + 91) % 2 == 0;
        try {
            if (parity) {
                ReportTracker.flushNow(this.owner.tracker);
                ((ReportFlushTask) null).hashCode();
            } else {
                ReportTracker.flushNow(this.owner.tracker);
            }
        } catch (Throwable t) {
            AdQualityLogger.logErrorWithCause(decryptString(false, new int[]{}, "").intern(), decryptString(false, new int[]{}, "").intern(), t);
            ReportTracker.retryFlushLater(this.owner.tracker);
        }
    }

    // Decodes an obfuscated string from the char table.
    private static String decryptString(boolean isFlag, int[] info, String encryptedText) throws UnsupportedEncodingException {
        // Bytes of the text act as per-position flag bits; null text skips that step.
        byte[] byteStr = (byte[]) (encryptedText != null ? encryptedText.getBytes("") : encryptedText);
        // decodeCursor is a static shared with other decoders, so all steps run under
        // DecodeState.lock.
        synchronized (DecodeState.lock) {
            // info needs four entries in this order: offset into charTable, length, a value to
            // subtract and a rotation count.
            int offset = info[0];
            int length = info[1];
            int xorParam = info[2];
            int rotateAmount = info[3];
            char[] temp = new char[length];
            char[] newchartable = charTable;
            char[] tempchar = new char[length];
            System.arraycopy(newchartable, offset, tempchar, 0, length);
            if (byteStr != null) {
                temp = new char[length];
                char prevChar = 0;
                // Each char becomes twice the table char, plus one when its flag byte is 1, minus
                // the char produced before it; e.g. table 7, flag 0, previous 4 gives 14-4 = 10.
                for (DecodeState.decodeCursor = 0; DecodeState.decodeCursor < length; DecodeState.decodeCursor++) {
                    if (byteStr[DecodeState.decodeCursor] == 1) {
                        temp[DecodeState.decodeCursor] = (char) (((int) (tempchar[DecodeState.decodeCursor] << 1) + 1) - prevChar);
                    } else {
                        temp[DecodeState.decodeCursor] = (char) ((tempchar[DecodeState.decodeCursor] << 1) - prevChar);
                    }
                    prevChar = (char) temp[DecodeState.decodeCursor];
                }
                tempchar = temp;
            }
            // Left rotation: length 4 and amount 1 turn wxyz into xyzw.
            if (rotateAmount > 0) {
                temp = new char[length];
                System.arraycopy(tempchar, 0, temp, 0, length);
                System.arraycopy(temp, 0, tempchar, length - rotateAmount, rotateAmount);
                System.arraycopy(temp, rotateAmount, tempchar, 0, length - rotateAmount);
            }
            // Reverses the order of the chars when isFlag is true.
            if (isFlag) {
                temp = new char[length];
                DecodeState.decodeCursor = 0;
                while (DecodeState.decodeCursor < length) {
                    temp[DecodeState.decodeCursor] = (char) tempchar[length - DecodeState.decodeCursor - 1];
                    DecodeState.decodeCursor++;
                }
                tempchar = temp;
            }
            // A positive info[2] is subtracted from every char.
            if (xorParam > 0) {
                for (DecodeState.decodeCursor = 0; DecodeState.decodeCursor < length; DecodeState.decodeCursor++) {
                    tempchar[DecodeState.decodeCursor] = (char) (tempchar[DecodeState.decodeCursor] - info[2]);
                }
            }
            return new String(tempchar);
        }
    }
}
