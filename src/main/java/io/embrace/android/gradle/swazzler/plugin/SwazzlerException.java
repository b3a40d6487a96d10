/*
 * Unchecked exception carrying a message; callers need no throws clause.
 */
package io.embrace.android.gradle.swazzler.plugin;

public class SwazzlerException extends RuntimeException {
    public SwazzlerException(String message) {
        super(message);
    }
}
