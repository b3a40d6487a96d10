/*
 * Connects a detected network's checks through SdkInitializer.connectChecks, logging a debug line
 * first. On any throwable it queues a generic session failure for the owner (only when the SDK has
 * a session registry), stores the formatted stack trace in the SDK's error map under the user id,
 * and logs the exception with its trace. Log text comes from decodeString, which rebuilds strings
 * from the static encodedChars table under DecodeState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

final class DetectedCheckStartTask extends TaskBase {
    private SdkInitializer sdk;
    private Context context;
    private String userId;
    private String ownerName;
    private List params;


    /**
     * Static counter read only after a successful connect; only the parity of sequence + 99
     * decides the path taken.
     */
    private static int sequence = 1;

    private static char[] encodedChars = {};

    DetectedCheckStartTask(SdkInitializer sdk, String ownerName, Context context, String userId, List params) {
        this.sdk = sdk;
        this.ownerName = ownerName;
        this.context = context;
        this.userId = userId;
        this.params = params;
    }

    @Override
    public final void execute() {
        int[] layout = {};
        int flag = 1;
        // The debug message is a decoded prefix followed by the owner name, under a decoded tag.
        AdQualityLogger.logDebugMessage(decodeString(true, layout, "").intern(), new StringBuilder().append(decodeString(false, new int[]{}, "").intern()).append(this.ownerName).toString());
        try {
            SdkInitializer.connectChecks(this.sdk, this.context, this.userId, this.ownerName, this.params);
        } catch (Throwable th) {
            // The failure task is queued only when a registry exists; the error map entry and the
            // log are written either way.
            if (SdkInitializer.sessionRegistryOf(this.sdk) != null) {
                SessionRegistry registry = SdkInitializer.sessionRegistryOf(this.sdk);
                String name = this.ownerName;
                Session.ErrorType type = Session.ErrorType.GENERIC;
                TaskExecutor.executeQueued(new SessionFailTask(registry, name, type));
            }
            // Stored under the user id as the full printed stack trace text.
            SdkInitializer.errorsOf(this.sdk).put(this.userId, ExceptionLogger.formatTrace(th).toString());
            // The flags ask for a release log with the stack trace appended to the message.
            ExceptionLogger.logException(decodeString(true, new int[]{}, "").intern(), new StringBuilder().append(decodeString(true, new int[]{}, "").intern()).append(this.ownerName).toString(), th, true, true, true);
            return;
        }
        // With sequence at 1, step is 100, which is even, so execute returns here.
        int step = sequence + 99;
        int stepMod = step % 128;
        if ((step % 2 != 0 ? 0 : flag) != 0) {
            return;
        }
        try {
            ((DetectedCheckStartTask) null).superHashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Rebuilds a string from a slice of encodedChars that keyArr describes: start index, length, a
     * key value and a rotation offset. The work runs under DecodeState.lock because every loop
     * uses the shared static DecodeState.cursor as its index.
     */
    private static String decodeString(boolean reverse, int[] keyArr, String aString1) {
        try {
            byte[] bytes2 = null;
            // When non-null, aString1 gives one flag byte per character for the first pass.
            if (aString1 != null) {
                bytes2 = aString1.getBytes("");
            }
            byte[] bytes = bytes2;
            synchronized (DecodeState.lock) {
                int startIndex = keyArr[0];
                int len = keyArr[1];
                int keyLen = keyArr[2];
                int offset = keyArr[3];
                char[] src = encodedChars;
                char[] inputOld1 = new char[len];
                System.arraycopy(src, startIndex, inputOld1, 0, len);
                char[] inputOld = inputOld1;
                if (bytes != null) {
                    char[] buf = new char[len];
                    DecodeState.cursor = 0;
                    char prev = 0;
                    while (DecodeState.cursor < len) {
                        byte arbitraryValue = bytes[DecodeState.cursor];
                        // Each char is doubled, plus one where its flag byte is 1, minus the
                        // previous output char, so each output depends on the one before. Example:
                        // input 5 with flag 1 after a previous output of 3 gives 5*2+1-3 = 8.
                        if (arbitraryValue == 1) {
                            buf[DecodeState.cursor] = (char) (((inputOld[DecodeState.cursor] << 1) + 1) - prev);
                        } else {
                            buf[DecodeState.cursor] = (char) ((inputOld[DecodeState.cursor] << 1) - prev);
                        }
                        prev = buf[DecodeState.cursor];
                        DecodeState.cursor++;
                    }
                    inputOld = buf;
                }
                // Rotates the slice left by offset: with len 5 and offset 2, abcde becomes cdeab.
                if (offset > 0) {
                    char[] buf = new char[len];
                    System.arraycopy(inputOld, 0, buf, 0, len);
                    int rest = len - offset;
                    System.arraycopy(buf, 0, inputOld, rest, offset);
                    System.arraycopy(buf, offset, inputOld, 0, rest);
                }
                if (reverse) {
                    char[] buf = new char[len];
                    DecodeState.cursor = 0;
                    while (DecodeState.cursor < len) {
                        buf[DecodeState.cursor] = (char) (inputOld[len - DecodeState.cursor - 1]);
                        DecodeState.cursor++;
                    }
                    inputOld = buf;
                }
                // Subtracts keyArr[2] from each char; keyLen holds that same value and only gates
                // the pass.
                if (keyLen > 0) {
                    DecodeState.cursor = 0;
                    while (DecodeState.cursor < len) {
                        inputOld[DecodeState.cursor] = (char) (inputOld[DecodeState.cursor] - keyArr[2]);
                        DecodeState.cursor++;
                    }
                }
                return new String(inputOld);
            }
        } catch (Throwable th) {
            // Any failure, checked ones included, leaves through rethrow without being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape with no throws clause, so this method
        // never returns normally.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
