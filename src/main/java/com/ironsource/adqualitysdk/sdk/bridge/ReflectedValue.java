/*
 * Wraps one source (a reflected field, a collection or a map) together with a target object and a
 * delegate result, and exposes it both as a CallResult and through a name-dispatched
 * CommandHandler. Only field-backed instances can read or write through reflection; for collection
 * or map instances the value is the target object itself. Command names are resolved by comparing
 * the hash first and then the string produced by decode. The decode method shares a static index
 * with other callers, so all its steps run under a single lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectedValue<T> extends BaseCommand implements CommandHandler, CallResult<T> {

    /**
     * Shared character table from which decode copies slices by offset and length.
     */
    private static char[] encodedChars = {};

    private Field field;
    private Object target;
    private Collection collection;
    private Map map;

    /**
     * Another result handed in by the creator; it is returned through invoke and not used by the
     * reading or writing logic.
     */
    private CallResult delegate;

    ReflectedValue(Field field, Object target, CallResult delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }

    ReflectedValue(Collection collection, Object target, CallResult delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }

    ReflectedValue(Map map, Object target, CallResult delegate) {
        this.map = map;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final T getValue() {
        if (hasField()) {
            try {
                return (T) getField().get(target);
            } catch (Exception ignored) {
            }
            return null;
        } else {
            if (hasCollection() || hasMap()) {
                return (T) target;
            }
            return null;
        }
    }

    /**
     * Writes only when backed by a field, and silently ignores access or type errors, so a failed
     * write leaves the old value in place without notice.
     */
    private void setValue(T value) {
        if (hasField()) {
            try {
                getField().set(target, value);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final Field getField() {
        return field;
    }

    private boolean hasField() {
        return !(field == null);
    }

    private boolean hasCollection() {
        return !(collection == null);
    }

    private boolean hasMap() {
        return !(map == null);
    }

    private Collection getCollection() {
        return collection;
    }

    private Map getMap() {
        return map;
    }

    private CallResult getDelegate() {
        return delegate;
    }

    @Override
    public final Object invoke(String name, List<Object> args, CommandCallback callback) {
        // Commands are matched by hash first, then by their decoded name
        switch (name.hashCode()) {
            case -2039060844:
                if (name.equals(decode(false, new int[]{}, "").intern())) {
                    return getCollection();
                }
                break;
            case -1249356250:
                if (name.equals(decode(true, new int[]{}, "").intern())) {
                    return getMap();
                }
                break;
            case 100472786:
                if (name.equals(decode(false, new int[]{}, "").intern())) {
                    return hasMap();
                }
                break;
            case 429960040:
                if (name.equals(decode(false, new int[]{}, "").intern())) {
                    return hasCollection();
                }
                break;
            case 700591008:
                if (name.equals(decode(true, new int[]{}, "").intern())) {
                    return getDelegate();
                }
                break;
            case 1406685743:
                if (name.equals(decode(false, new int[]{}, "").intern())) {
                    // Takes the first argument as the new value and returns null whether or not
                    // the write worked.
                    setValue((T) getArg(args, 0, Object.class));
                    return null;
                }
                break;
            case 1953253188:
                if (name.equals(decode(false, new int[]{}, "").intern())) {
                    return getField();
                }
                break;
            case 1967798203:
                if (name.equals(decode(false, new int[]{}, "").intern())) {
                    return getValue();
                }
                break;
            case 2058833392:
                if (name.equals(decode(true, new int[]{}, "").intern())) {
                    return hasField();
                }
                break;
            default:
                break;
        }
        return null;
    }

    // Decodes an entry of the encoded character table
    private static String decode(boolean reverse, int[] params, String bits) {
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            // DecoderState.index is a static counter shared by the loops below, so the whole
            // sequence is locked to keep concurrent calls from interleaving.
            synchronized (DecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, offset, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (DecoderState.index < length) {
                        if (bitBytes[DecoderState.index] == 1) {
                            // Each output is twice the input, plus the bit, minus the previous
                            // output; for example, an input of 3 with bit 1 and a previous output
                            // of 4 gives 3.
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                        }
                        previous = decoded[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places; for example, with length 5 and rotation 2,
                    // the items at 2..4 move to 0..2 and the items at 0..1 move to 3..4.
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        chars[DecoderState.index] = (char) (chars[DecoderState.index] - shift);
                        DecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception escapes as-is, without being wrapped or declared.
            throw ReflectedValue.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
