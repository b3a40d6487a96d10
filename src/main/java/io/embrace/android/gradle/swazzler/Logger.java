package io.embrace.android.gradle.swazzler;

import org.gradle.api.logging.LogLevel;
import org.gradle.api.logging.Logging;

/**
 * Logger is a small helper class to wrap logging.
 *
 * @param <T> Accepted for use by the logging framework to know what class is logging.
 */
public final class Logger<T> {

    /**
     * Available log levels.
     */
    public enum EmbraceLogLevel {
        DEBUG(0),
        INFO(1),
        WARN(2),
        ERROR(3),
        DEFAULT(4);

        private int logLevel;

        EmbraceLogLevel(int logLevel) {
            this.logLevel = logLevel;
        }

        int getLogLevel() {
            return logLevel;
        }
    }

    /**
     * Shared by all Logger instances. The default rank, 4, is above WARN's 2, so warnings are
     * logged at Gradle's WARN level.
     */
    private static EmbraceLogLevel logLevel = EmbraceLogLevel.DEFAULT;

    final org.gradle.api.logging.Logger logger;

    final String logFormat;

    /**
     * Output lines read "[SwazzlerPlugin] [Foo] message" for a class named Foo.
     */
    Logger(Class<T> c) {
        if (c == null) {
            throw new IllegalArgumentException("Class instance is null.");
        }

        this.logger = Logging.getLogger(c);
        String className = c.getSimpleName();
        this.logFormat = "[SwazzlerPlugin] [" + className + "] %s";
    }

    /**
     * Logs @param `message` at the warning level
     */
    public void warn(String message) {
        warn(message, null);
    }

    /**
     * Logs @param `message` at the warning level
     */
    public void warn(String message, Throwable throwable) {
        // When the threshold is DEBUG, INFO or WARN, warnings are raised to Gradle's ERROR level
        // and prefixed with "warn: ". This makes them visible without passing extra Gradle log
        // flags.
        if (logLevel.getLogLevel() <= EmbraceLogLevel.WARN.getLogLevel()) {
            error("warn: " + message, throwable);
        } else {
            log(LogLevel.WARN, message, throwable);
        }
    }

    /**
     * Logs @param `message` at the error level
     */
    public void error(String message) {
        error(message, null);
    }

    /**
     * Logs @param `message` at the error level
     */
    public void error(String message, Throwable throwable) {
        log(LogLevel.ERROR, message, throwable);
    }

    /**
     * Logs @param `message` at level @param `logLevel`
     */
    void log(LogLevel logLevel, String message, Throwable throwable) {
        if (logLevel == null) {
            throw new IllegalArgumentException("Log level is null.");
        }
        // The message is passed as a format argument, so a '%' inside it is printed as is and is
        // not parsed.
        this.logger.log(logLevel, String.format(logFormat, message), throwable);
    }

    public static <T> Logger<T> newLogger(Class<T> c) {
        return new Logger<T>(c);
    }
}
