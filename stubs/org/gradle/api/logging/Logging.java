// Stand-in for Gradle's logging API (org.gradle.api.logging), which no registry serves: hands out
// the stand-in Logger.
package org.gradle.api.logging;

public final class Logging {
    private Logging() {
    }

    public static Logger getLogger(Class<?> c) {
        return new Logger();
    }
}
