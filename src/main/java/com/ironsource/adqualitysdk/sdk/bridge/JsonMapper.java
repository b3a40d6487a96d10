package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Maps the config's JSON values to the SDK's value objects.
 */
public final class JsonMapper {

    /** A value given in the config as text. */
    public static final class Value {
        private final String text;

        private Value(String text) {
            this.text = text;
        }

        public static Value fromString(String text) {
            return new Value(text);
        }

        @Override
        public final String toString() {
            return text;
        }
    }
}
