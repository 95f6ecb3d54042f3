/*
 * Unchecked exception with an optional detail message handed to RuntimeException.
 */
package app.common.core;

public final class ValidationException extends RuntimeException {
    public ValidationException() {
    }

    public ValidationException(String str) {
        super(str);
    }
}
