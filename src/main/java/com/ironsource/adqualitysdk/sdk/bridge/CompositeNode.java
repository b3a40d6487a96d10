/*
 * Represents an expression node that maps string keys to child expressions and evaluates to a JSON
 * object. Construction interns every key through StringPool; evaluate runs each child with the
 * same scope and bridge context and stores the child's value under its key. toString renders the
 * node by joining decoded strings with the keys and the children's own text, while equals and
 * hashCode depend only on the child map. A private keyed generator, guarded by SharedState2.lock,
 * produces every literal string the class prints or logs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompositeNode extends Expression {

    // Counters used by the obfuscated control flow.
    private static int jarIntegrity = 1;
    private static int intKey;
    private static long longKey = 7422837791940759552L;
    private static char charKey;
    private static int environmentSignature;

    /**
     * HashMap gives no key order, so the evaluated JSON and toString list entries in an
     * unspecified order.
     */
    private Map<String, Expression> children = new HashMap<>();

    public CompositeNode(Map<String, Expression> map, SourcePosition environment) {
        super(environment);
        // Keys come from a map, so no duplicates arise; the children are copied into this node's
        // own map, so later changes to the passed map are not seen.
        for (String key : map.keySet()) {
            children.put(StringPool.intern(key), map.get(key));
        }
    }

    @Override
    public final Result evaluate(ScriptScope environment3, BridgeContext bridgeContext) {
        // A fresh object is built on every call, so repeated evaluations do not share results.
        JSONObject jSONObject = new JSONObject();
        Iterator<String> it = this.children.keySet().iterator();
        while ((it.hasNext() ? 0 : 1) != 1) {
            int i = environmentSignature + 107;
            jarIntegrity = i % 128;
            int i1 = i % 2;
            String next = it.next();
            // Each child is run through execute with the caller's scope and context, and its
            // Result value is what gets stored.
            Result childResult = this.children.get(next).execute(environment3, bridgeContext);
            try {
                // A JSONException from put is logged with a decoded message plus this node's
                // source text, and the loop continues with the next key instead of failing the
                // whole evaluation.
                jSONObject.put(next, childResult.getValue());
            } catch (JSONException e) {
                AdQualityLogger.logErrorWithCause(bridgeContext.getLogTag(),
                        new StringBuilder()
                                .append(LazyInitializeAlignViewGroupFailed(Color.blue(0) + 1517872244, (char) TextUtils.indexOf("", "", 0),
                                        "",
                                        "", "").intern()).append(getSourceText()).toString(), e);
            }
        }
        // The collected object is wrapped only after every child has run.
        Result result = new Result(jSONObject);
        int i = jarIntegrity + 87;
        environmentSignature = i % 128;
        if ((i % 2 != 0 ? 88 : 43) != 43) {
            try {
                int i1 = 95 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Appends a decoded leading string, then for each entry an optional separator, a decoded
     * prefix, the key, another decoded string and the child's text, and finally a decoded closing
     * string.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        sb.append(LazyInitializeAlignViewGroupFailed((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 568508909,
                (char) (TextUtils.lastIndexOf("", '0', 0) + 64671), "", "",
                "").intern());
        Iterator<String> it = this.children.keySet().iterator();
        int i = environmentSignature + 3;
        jarIntegrity = i % 128;
        int i1 = i % 2;
        // i2 marks the first entry: it starts at 1 and is cleared after each entry, so the
        // separator goes before every entry except the first; with two children it appears once,
        // between them.
        int i2 = 1;
        while ((it.hasNext() ? 0 : 1) != 1) {
            int i3 = jarIntegrity + 105;
            environmentSignature = i3 % 128;
            int i4 = i3 % 2;
            String next = it.next();
            if ((i2 == 0 ? 0 : 1) != 1) {
                int separatorSeed = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                sb.append(LazyInitializeAlignViewGroupFailed(separatorSeed,
                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 8698),
                        "", "", "").intern());
            }
            int keySeed = -880766703 - TextUtils.indexOf("", "", 0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            sb.append(LazyInitializeAlignViewGroupFailed(keySeed,
                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 52565),
                    "", "", "").intern());
            sb.append(next);
            float length = PointF.length(0.0F, 0.0F);
            // The sign term is 0 for a zero length, so the int seed passed here is 0.
            sb.append(LazyInitializeAlignViewGroupFailed(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                    (char) (View.resolveSizeAndState(0, 0, 0) + 24679), "",
                    "", "").intern());
            // Appending the child calls its toString, so nested nodes render recursively.
            sb.append(this.children.get(next));
            i2 = 0;
        }
        return sb.append(LazyInitializeAlignViewGroupFailed(View.getDefaultSize(0, 0) - 1529458029,
                (char) (42635 - (android.os.Process.myTid() >> 22)), "", "",
                "").intern()).toString();
    }

    /**
     * Identity gives true at once; null or any other runtime class is unequal. Two nodes match
     * when their child maps are equal, which relies on each child's equals; the source position
     * given to the constructor is not compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((this == obj ? 1 : 0) != 1) {
            if (obj != null) {
                int i = jarIntegrity + 119;
                environmentSignature = i % 128;
                if (i % 2 != 0) {
                    Class<?> otherClass = obj.getClass();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (CompositeNode.class != otherClass) {
                        return false;
                    }
                } else {
                    Class<?> otherClass = obj.getClass();
                    if (CompositeNode.class != otherClass) {
                        return false;
                    }
                }
                CompositeNode other = (CompositeNode) obj;
                Map<String, Expression> map = this.children;
                Map<String, Expression> map2 = other.children;
                if (map != null) {
                    return map.equals(map2);
                }
                if ((map2 == null ? 87 : 48) != 48) {
                    int i1 = environmentSignature + 45;
                    jarIntegrity = i1 % 128;
                    if ((i1 % 2 == 0 ? 1 : 0) != 1) {
                        return true;
                    }
                    try {
                        int i2 = 11 / 0;
                        return true;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses only the child map's hash, so nodes that are equal by their maps hash the same; a null
     * map would hash to 0.
     */
    @Override
    public final int hashCode() {
        int i = jarIntegrity + 103;
        environmentSignature = i % 128;
        int i1 = i % 2;
        if ((this.children != null ? 1 : 0) != 0) {
            int hashCode = this.children.hashCode();
            int i2 = jarIntegrity + 59;
            environmentSignature = i2 % 128;
            int i3 = i2 % 2;
            return hashCode;
        }
        int i2 = jarIntegrity + 29;
        environmentSignature = i2 % 128;
        int i3 = i2 % 2;
        return 0;
    }

    // Decodes an obfuscated string with a keyed stream generator.
    private static String LazyInitializeAlignViewGroupFailed(int i2, char c2, String scrollPath, String wrapContent, String scrollState) {
        // Null arguments give null arrays; the two seed arrays are cloned below before being
        // changed.
        char[] cArr = scrollState != null ? scrollState.toCharArray() : null;
        char[] cArr2 = wrapContent != null ? wrapContent.toCharArray() : null;
        char[] cArr3 = scrollPath != null ? scrollPath.toCharArray() : null;
        String result;
        // The lock serialises decodes because the loop index and last generated value live in
        // SharedState2's static fields.
        synchronized (SharedState2.lock) {
            char[] state = (char[]) cArr2.clone();
            char[] carry = (char[]) cArr.clone();
            // The char argument is xored into the first state slot and the int argument is added
            // to the third carry slot before generation starts, so the same strings give different
            // output for different seeds.
            state[0] = (char) (c2 ^ state[0]);
            carry[2] += (char) i2;
            int length = cArr3.length;
            char[] output = new char[length];
            SharedState2.index = 0;
            while (SharedState2.index < length) {
                // Slots are used round-robin modulo 4: at index 0 the step reads state slot 0 and
                // carry slot 2 and writes slot 3; at index 1 it reads state 1 and carry 3 and
                // writes slot 0.
                int carryIndex = (SharedState2.index + 2) % 4;
                int targetIndex = (SharedState2.index + 3) % 4;
                // The new value is a product plus carry, reduced modulo 65535; the next carry is
                // the target slot's own product plus the same carry, divided by 65535.
                char next = SharedState2.marker = (char) ((state[SharedState2.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                state[targetIndex] = next;
                int position = SharedState2.index;
                char encoded = cArr3[SharedState2.index];
                // Each output char is the fresh generator value xored with the input char and the
                // three static keys, cut to 16 bits; the output has exactly as many chars as
                // scrollPath.
                output[position] = (char) (int) (state[targetIndex] ^ encoded ^ longKey ^ intKey ^ charKey);
                SharedState2.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
