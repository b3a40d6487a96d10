package com.ironsource.adqualitysdk.sdk.bridge;

/** A numbered item a script sets on its session data; it goes into the data's JSON as its number. */
public final class ItemData {
    private final int value;

    private ItemData(int value) {
        this.value = value;
    }

    public static ItemData of(int value) {
        return new ItemData(value);
    }

    public final Object toJson() {
        return value;
    }
}
