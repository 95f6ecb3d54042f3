/*
 * NullPointerException subtype that can pass an optional detail message to its parent.
 */
package app.common.core;

public final class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String str) {
        super(str);
    }
}
