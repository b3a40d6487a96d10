package io.embrace.android.gradle.swazzler.config.unity;

import java.io.Serializable;

/**
 * Contains required Unity properties configured by the user.
 */
public class UnityConfig implements Serializable {

    private UnityConfig(Builder builder) {
        String symbolsArchiveName = builder.symbolsArchiveName;
    }

    /**
     * Builder with every field optional. An unset symbols archive name stays null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String symbolsArchiveName;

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
