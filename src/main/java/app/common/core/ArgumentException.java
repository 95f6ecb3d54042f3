/*
 * Unchecked exception, created either bare or with a notification number.
 */
package app.common.core;

public final class ArgumentException extends RuntimeException {
    public ArgumentException() {
    }

    public ArgumentException(int notificationNumber) {
    }
}
