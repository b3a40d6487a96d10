// Stand-in for Gradle's logging API (org.gradle.api.logging), which no registry serves: only the
// levels the build plugin code uses.
package org.gradle.api.logging;

public enum LogLevel {
    WARN,
    ERROR
}
