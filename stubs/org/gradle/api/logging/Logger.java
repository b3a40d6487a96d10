// Stand-in for Gradle's logging API (org.gradle.api.logging), which no registry serves: a logger
// that writes "LEVEL message" and the throwable's stack trace to standard output.
package org.gradle.api.logging;

public class Logger {
    public void log(LogLevel level, String message, Throwable throwable) {
        System.out.println(level + " " + message);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
