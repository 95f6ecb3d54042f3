/*
 * Error type built on RestoreCallback; the message-only constructor forwards the message together
 * with 0 to the parent.
 */
package app.parser.core;

import app.serialization.RestoreCallback;

public final class LexerException extends RestoreCallback {
    public LexerException(String str) {
        super(str, 0);
    }

    public LexerException(String message, int notificationNumber) {
        super(message);
    }
}
