/*
 * Immutable, serializable value holding the user's Unity symbols archive name, created only
 * through its Builder. newBuilder returns a fresh builder, withSymbolsArchiveName sets the name
 * and returns the same builder for chaining, and build copies the name into a new config. equals
 * and hashCode use only that name and accept null, so two configs built without a name are equal.
 */
package io.embrace.android.gradle.swazzler.config.unity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Contains required Unity properties configured by the user.
 */
public class UnityConfig implements Serializable {

    private final String symbolsArchiveName;

    private UnityConfig(Builder builder) {
        this.symbolsArchiveName = builder.symbolsArchiveName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnityConfig && Objects.equals(symbolsArchiveName, ((UnityConfig) o).symbolsArchiveName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(symbolsArchiveName);
    }

    @Override
    public String toString() {
        return "UnityConfig(symbolsArchiveName=" + symbolsArchiveName + ")";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String symbolsArchiveName;

        /**
         * Private so that newBuilder is the only way to get a builder.
         */
        private Builder() {
        }

        public Builder withSymbolsArchiveName(String symbolsArchiveName) {
            this.symbolsArchiveName = symbolsArchiveName;
            return this;
        }

        public UnityConfig build() {
            return new UnityConfig(this);
        }
    }
}
