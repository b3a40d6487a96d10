/*
 * Expression that does nothing when evaluated: handle returns a fresh empty Result without reading
 * the scope or context. One shared instance, whose source position is an empty name at -1, is
 * built in the static initializer and handed out by getInstance. toString decodes its label with
 * decrypt, which needs initialKey to be set by initKey first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class NoOpHandler extends Expression {

    private static int lastIndex;
    private static long initialKey;
    private static NoOpHandler instance;
    private static int instanceCounter = 1;

    public NoOpHandler() {
        super(SourcePosition.of("", -1));
    }

    /**
     * This is a synchronized read of the instance created during class initialization, so every
     * caller receives the same object.
     */
    public static synchronized NoOpHandler getInstance() {
        instanceCounter = (lastIndex + 101) % 128;

        NoOpHandler res = instance;
        instanceCounter = (lastIndex + 45) % 128;
        if ((lastIndex + 45) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return res;

    }

    @Override
    public final Result handle(ScriptScope env, BridgeContext ctx) {
        // A new Result is made on each call, so callers never share one result object.
        Result result = new Result(null);
        lastIndex = (instanceCounter + 25) % 128;

        return result;
    }

    @Override
    public final String toString() {
        instanceCounter = (lastIndex + 97) % 128;

        float scrollFriction = ViewConfiguration.getScrollFriction();
        int sum = 30818 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        String result = decrypt("", sum).intern();
        instanceCounter = (lastIndex + 107) % 128;
        if ((lastIndex + 107) % 2 == 0) {
            int x = 96 / 0;
        }

        return result;
    }

    static {
        // initKey must run before any decrypt call, since decrypt mixes initialKey into every
        // char.
        initKey();
        instance = new NoOpHandler();
        lastIndex = (instanceCounter + 73) % 128;
        if ((instanceCounter + 73) % 2 != 0) {
            ((NoOpHandler) null).superHashCode();
        }
    }

    // Decodes an obfuscated string with the given key.
    private static String decrypt(String encoded, int key) {
        char[] encodedArr = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (SharedState3.lock) {
            // Both the multiplier and the loop counter live in SharedState3, which is why the lock
            // covers the whole decode.
            SharedState3.index = key;
            char[] decoded = new char[encodedArr.length];
            SharedState3.total = 0;
            while (SharedState3.total < encodedArr.length) {
                // Char i is encoded[i] XOR (i * key) XOR initialKey, cut to 16 bits, so the output
                // has the same length as the input.
                decoded[SharedState3.total] = (char) ((int) (encodedArr[SharedState3.total] ^ (SharedState3.total * SharedState3.index) ^ initialKey));
                SharedState3.total++;
            }
            result = new String(decoded);
        }
        return result;
    }

    static void initKey() {
        initialKey = 577358935223594080L;
    }

    // Called on a null reference to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
