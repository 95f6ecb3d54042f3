/*
 * Unchecked exception, created either bare or with a notification number.
 */
package app.common.core;

public final class UnexpectedStateException extends RuntimeException {
    public UnexpectedStateException() {
    }

    public UnexpectedStateException(int notificationNumber) {
    }
}
