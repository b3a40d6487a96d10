package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

final class FetchTask extends AsyncTask<Object, Object, Object> {

    /**
     * Package-visible so ProceedListener can reach the config manager through this task.
     */
    final FetchCallback fetchCallback;

    private static int stateA = 1;

    private static int stateB = 0;

    private static char[] tableA = new char[]{};

    private static char[] tableB = new char[]{};

    /**
     * Multiplier for the tableB decoder: position i is XORed with the low 16 bits of seed * i.
     */
    private static long seed = -2864348289495863051L;

    FetchTask(FetchCallback fetchCallback) {
        this.fetchCallback = fetchCallback;
    }

    /**
     * Returns no value; all results reach the caller through the StringCallback, not through
     * onPostExecute.
     */
    @Override protected final Object doInBackground(Object... objects) {
        int n;

        n = stateA + 3;
        stateB = n % 128;
        n = n % 2;
        try {
            fetch((String) objects[0], (ObfuscatedUrl) objects[1], (String) objects[2], (StringCallback) objects[3]);
        } catch (Exception e) {
            // Failures are only logged here and not rethrown, so the task still finishes and the
            // callback is not called.
            ExceptionLogger.log(compute(false, new int[]{}, "").intern(), compute(true, new int[]{}, "").intern(), e, false);
        }
        n = stateA + 95;
        stateB = n % 128;
        if ((n % 2 != 0 ? 15 : 39) != 15) {
            return null;
        }
        try {
            ((FetchTask) null).superHashCode();
            return null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Performs one request and decides between deferring, switching url, delivering or logging.
     * Each exit other than delivery leaves the callback uncalled unless a deferred retry or a new
     * request answers it later.
     */
    private void fetch(String url, ObfuscatedUrl obfuscatedUrl, String key, StringCallback callback) {
        ServerMessage httpTaskJsonResult;
        int n;

        n = stateB + 47;
        stateA = n % 128;
        l1: {
            if ((n % 2 == 0 ? 0 : 1) != 1) {
                boolean allowed = RemoteConfigManager.getConfigManager(fetchCallback.remoteConfigManager).getState().isAllowed();
                int notAllowed;
                try {
                    int arrayLength = ((Object[]) null).length;
                    notAllowed = !allowed ? 1 : 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
                if (notAllowed != 1) break l1;
            } else if (RemoteConfigManager.getConfigManager(fetchCallback.remoteConfigManager).getState().isAllowed()) {
                break l1;
            }
            n = stateB + 119;
            stateA = n % 128;
            n = n % 2;
            // Not allowed yet: nothing is fetched now, and the listener registered by proceed
            // triggers a retry later.
            this.proceed(obfuscatedUrl, callback);
            return;
        }

        Exception error;
        l2: {
            l3: {
                l4: {
                    l5: {
                        l6: {
                            try {
                                // Any exception in the request steps jumps to the end of the
                                // method, where the state check decides between deferring and
                                // logging.
                                httpTaskJsonResult = HttpClient.get(url);
                                // Only a non-null reply with code 200 reaches the body handling.
                                if (httpTaskJsonResult != null && httpTaskJsonResult.getMeta().getCode() == 200) break l3;
                                // A failed reply while the state has meanwhile become disallowed
                                // is deferred rather than acted on.
                                if (!RemoteConfigManager.getConfigManager(fetchCallback.remoteConfigManager).getState().isAllowed()) break l4;
                                // 403 and 404 both reach the url switch below; any other code ends
                                // the fetch quietly.
                                if (httpTaskJsonResult.getMeta().getCode() == 403) break l6;
                            } catch (Exception e) {
                                error = e;
                                break l2;
                            }
                            n = stateB + 105;
                            stateA = n % 128;
                            n = n % 2;
                            try {
                                if (httpTaskJsonResult.getMeta().getCode() != 404) break l5;
                            } catch (Exception e) {
                                error = e;
                                break l2;
                            }
                        }
                        // Forbidden or not found: switch the url and request again
                        try {
                            if ((url.contains(compute(false, new int[]{}, "").intern()) ? 25 : 26) == 25) {
                                obfuscatedUrl.disable();
                                fetchCallback.remoteConfigManager.requestConfig(obfuscatedUrl, callback);
                            }
                        } catch (Exception e) {
                            error = e;
                            break l2;
                        }
                    }
                    n = stateA + 113;
                    stateB = n % 128;
                    n = n % 2;
                    // Shared exit for other codes and after a url switch; nothing is delivered
                    // from this task.
                    return;
                }

                n = stateB + 69;
                stateA = n % 128;
                n = n % 2;
                try {
                    // Defers in the same way as the initial check, so a retry is scheduled once
                    // the state listener fires.
                    this.proceed(obfuscatedUrl, callback);
                    return;
                } catch (Exception e) {
                    error = e;
                    break l2;
                }
            }

            n = stateB + 125;
            stateA = n % 128;
            n = n % 2;
            try {
                // The raw body is either returned as is or decrypted by parseResponse, depending
                // on its fields.
                String jsonText = parseResponse(HttpClient.readBody(httpTaskJsonResult));
                int charsetNameLength = View.resolveSizeAndState(0, 0, 0) + 8;
                float length = PointF.length(0.0F, 0.0F);
                // The text must be encodable in the named charset; otherwise it is logged with the
                // url and neither stored nor delivered.
                if (Charset.forName(compute(charsetNameLength, length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 32022)).intern()).newEncoder()
                        .canEncode(jsonText)) {
                    // An empty result is neither saved nor delivered, so the callback stays
                    // silent.
                    if (!TextUtils.isEmpty(jsonText)) {
                        // The storage write happens before the result is posted, so the saved copy
                        // under key already exists when the callback runs.
                        fetchCallback.remoteConfigManager.getStorage().save(key, jsonText);
                        ThreadUtils.post(new DeliverResultTask(callback, key, jsonText));
                    }
                    return;
                }
                ExceptionLogger.log(compute(false, new int[]{}, "").intern(), new StringBuilder().append(compute(false, new int[]{}, "").intern()).append(url).append(compute(false, new int[]{}, "").intern()).toString(), null, false);
            } catch (Exception e) {
                error = e;
                break l2;
            }
            n = stateA + 47;
            stateB = n % 128;
            if ((n % 2 != 0 ? 98 : 63) != 63) {
                try {
                    int quotient = 71 / 0;
                    return;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            return;
        }
        // An exception while the state is disallowed becomes a deferred retry; otherwise it is
        // logged together with the url.
        if (!RemoteConfigManager.getConfigManager(fetchCallback.remoteConfigManager).getState().isAllowed()) {
            this.proceed(obfuscatedUrl, callback);
            return;
        }
        ExceptionLogger.log(compute(false, new int[]{}, "").intern(), new StringBuilder().append(compute(true, new int[]{}, "").intern()).append(url).toString(), error, false);
    }

    /**
     * Returns the body unchanged when its encrypted field is empty or missing. Otherwise it passes
     * that field, two further fields and RemoteConfigManager.getKey() to JsonUtils.decrypt. A body
     * that is not a JSON object throws JSONException, which fetch treats like any other failure.
     */
    private static String parseResponse(String jsonText) throws JSONException {
        int n;

        JSONObject jsonObject = new JSONObject(jsonText);
        String encryptedData = jsonObject.optString(compute(true, new int[]{}, "").intern());
        // optString yields an empty string for an absent field, so a plain response takes this
        // branch.
        if ((TextUtils.isEmpty(encryptedData) ? 0 : 1) != 1) {
            n = stateA + 95;
            stateB = n % 128;
            n = n % 2;
            int n2 = stateA + 7;
            stateB = n2 % 128;
            n2 = n2 % 2;
            return jsonText;
        }
        String postfix = jsonObject.optString(compute(2 - View.getDefaultSize(0, 0),
                8 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36365)).intern());
        String prefix = jsonObject.optString(compute(false, new int[]{}, "").intern());
        // Missing postfix or prefix fields arrive at decrypt as empty strings, not null.
        return
                JsonUtils.decrypt(encryptedData, RemoteConfigManager.getKey(), postfix, prefix);
    }

    private void proceed(ObfuscatedUrl obfuscatedUrl, StringCallback callback) {
        int n;

        com.ironsource.adqualitysdk.sdk.bridge.RemoteConfigManager.getConfigManager(fetchCallback.remoteConfigManager).getState().addListener(new com.ironsource.adqualitysdk.sdk.bridge.ProceedListener(this, obfuscatedUrl, callback));
        n = stateB + 89;
        stateA = n % 128;
        if ((n % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((FetchTask) null).superHashCode();
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    // Decodes a string from tableA using the given offset, length, shift and rotation
    private static String compute(boolean reverse, int[] params, String mask) {
        try {
            byte[] maskBytes;
            if (mask != null) {
                // Mask bytes equal to 1 add one to the matching position during unmasking; a null
                // mask skips that step.
                maskBytes = mask.getBytes("");
            } else {
                maskBytes = null;
            }
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(tableA, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    DecodeState.decodeCursor = 0;
                    char previous = 0;
                    while (DecodeState.decodeCursor < length) {
                        if (maskBytes[DecodeState.decodeCursor] == 1) {
                            // Each output char is twice the table char plus its mask bit minus the
                            // previous output char, so errors carry forward. For example, chars 10
                            // and 20 with bits 1 and 0 give 21, then 40 − 21 = 19.
                            decoded[DecodeState.decodeCursor] = (char) (((chars[DecodeState.decodeCursor] << 1) + 1) - previous);
                        } else {
                            decoded[DecodeState.decodeCursor] = (char) ((chars[DecodeState.decodeCursor] << 1) - previous);
                        }
                        previous = decoded[DecodeState.decodeCursor];
                        DecodeState.decodeCursor++;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end: with abcd and rotation 1, split is 3,
                // giving bcda.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so bcda becomes adcb.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        reversed[DecodeState.decodeCursor] = chars[(length - DecodeState.decodeCursor) - 1];
                        DecodeState.decodeCursor++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift value from every char; params[2] is the same value as shift.
                if (shift > 0) {
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        chars[DecodeState.decodeCursor] = (char) (chars[DecodeState.decodeCursor] - params[2]);
                        DecodeState.decodeCursor++;
                    }
                }
                String result = new String(chars);
                return result;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Decodes a string from tableB by XOR with the seed and key
    private static String compute(int length, int offset, char key) {
        String result;
        synchronized (SharedState.lock) {
            char[] chars = new char[length];
            SharedState.sharedCounter = 0;
            while (SharedState.sharedCounter < length) {
                // At position 0, seed * 0 is 0, so the first char is simply tableB[offset] ^ key;
                // later positions also mix in seed * i truncated to a char.
                chars[SharedState.sharedCounter] = (char) (((int) (tableB[SharedState.sharedCounter + offset] ^ (seed * ((long) SharedState.sharedCounter)))) ^ key);
                SharedState.sharedCounter++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
