/*
 * Passes a failed report to the outer report's listener as a task. The failure text is a decoded
 * string, the status code, a second decoded string and the server's lp string, joined in that
 * order. Its private decoder builds a string from a slice of the static char table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportFailureTask extends TaskBase {
    private static char[] charTable = {};
    private ImmediateReportCallback owner;
    private ServerMessage message;
    private int code;
    private String lp;
    private static int stateA = 1;

    ReportFailureTask(ImmediateReportCallback parent, ServerMessage msg, int status, String serverLp) {
        this.owner = parent;
        this.message = msg;
        this.code = status;
        this.lp = serverLp;
    }

    @Override
    public final void run() {
        // intern returns the canonical copy of each decoded part before it is appended.
        owner.outer.listener.onFailure(message, new StringBuilder().append(decryptString(true, new int[]{}, "").intern()).append(code).append(decryptString(true, new int[]{}, "").intern())
                .append(lp).toString());
        int next = stateA + 71;
        int check = next % 128;
        boolean flag = next % 2 == 0;
        if (!flag) {
            try {
                int x = ((ReportFailureTask) null).code;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Throws any Throwable without declaring it: the unchecked cast to T lets a checked exception
     * leave a method whose signature names only RuntimeException, so a call site can write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Decodes an obfuscated string from the char table.
    private static String decryptString(boolean isFlag, int[] info, String encryptedText) {
        try {
            // Each byte of the ISO-8859-1 encoding supplies a flag bit for the char at the same
            // position; null text skips the flag step.
            byte[] byteStr = (byte[]) (encryptedText != null ? encryptedText.getBytes("ISO-8859-1") : encryptedText);
            // DecodeState.lock guards decodeCursor, a static cursor every loop below shares.
            synchronized (DecodeState.lock) {
                // info must hold at least four entries: table offset, length, a value to subtract
                // and a rotation count.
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
                    // Each output char is twice the table char plus its flag bit, minus the
                    // previous output char, so each depends on the one before; e.g. table char 5
                    // with flag 1 after output 3 gives 2*5+1-3 = 8.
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
                // Rotates left by rotateAmount; with length 5 and amount 2, abcde becomes cdeab.
                if (rotateAmount > 0) {
                    temp = new char[length];
                    System.arraycopy(tempchar, 0, temp, 0, length);
                    System.arraycopy(temp, 0, tempchar, length - rotateAmount, rotateAmount);
                    System.arraycopy(temp, rotateAmount, tempchar, 0, length - rotateAmount);
                }
                // isFlag reverses the chars end to end.
                if (isFlag) {
                    temp = new char[length];
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        temp[DecodeState.decodeCursor] = (char) tempchar[length - DecodeState.decodeCursor - 1];
                        DecodeState.decodeCursor++;
                    }
                    tempchar = temp;
                }
                // When positive, info[2] is subtracted from every char.
                if (xorParam > 0) {
                    for (DecodeState.decodeCursor = 0; DecodeState.decodeCursor < length; DecodeState.decodeCursor++) {
                        tempchar[DecodeState.decodeCursor] = (char) (tempchar[DecodeState.decodeCursor] - info[2]);
                    }
                }
                return new String(tempchar);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
