/*
 * Keeps a single value set at construction and returns it from getValue.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T> implements StringHolder<T> {
    private T value;

    public ValueHolder(T t) {
        this.value = t;
    }

    @Override
    public final T getValue() {
        return this.value;
    }
}
