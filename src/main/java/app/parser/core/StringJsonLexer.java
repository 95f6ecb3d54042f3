package app.parser.core;

import kotlin.text.StringsKt;

public final class StringJsonLexer extends Holder {
    public StringJsonLexer(String str) {
        super(str);
    }

    @Override
    public final byte nextByte() {
        int skipWhitespace = skipWhitespace();
        String str = (String) this.source;
        // At the end of input, or at position -1, the token code 10 is returned and position is
        // left unchanged.
        if (skipWhitespace >= str.length() || skipWhitespace == -1) {
            return 10;
        }
        // Position moves past the char. Example: source " \t{" from position 0 gives index 2, and
        // position becomes 3.
        this.position = skipWhitespace + 1;
        return CharTokens.tokenOf(str.charAt(skipWhitespace));
    }

    @Override
    public final byte peekByte() {
        int skipWhitespace = skipWhitespace();
        String str = (String) this.source;
        if (skipWhitespace >= str.length() || skipWhitespace == -1) {
            return 10;
        }
        // Unlike nextByte, position stays on the char, so the next read sees it again.
        this.position = skipWhitespace;
        return CharTokens.tokenOf(str.charAt(skipWhitespace));
    }

    @Override
    public final void expect(char c) {
        int skipWhitespace = skipWhitespace();
        String str = (String) this.source;
        if (skipWhitespace >= str.length() || skipWhitespace == -1) {
            // Input is marked exhausted before the expected char is reported.
            this.position = -1;
            unexpectedToken(c);
            throw null;
        }
        char charAt = str.charAt(skipWhitespace);
        // Position advances before the comparison, so a mismatch is reported with the offending
        // char already consumed.
        this.position = skipWhitespace + 1;
        if (charAt != c) {
            unexpectedToken(c);
            throw null;
        }
    }

    @Override
    public final boolean hasUnquotedChar() {
        int skipWhitespace = skipWhitespace();
        String str = (String) this.source;
        if (skipWhitespace >= str.length() || skipWhitespace == -1) {
            return false;
        }
        char charAt = str.charAt(skipWhitespace);
        // Closers and separators mean no unquoted value starts here. Any other char, including a
        // quote, gives true.
        if (charAt == '}' || charAt == ']' || charAt == ':' || charAt == ',') {
            return false;
        }
        return true;
    }

    // Skips whitespace plus line and block comments, returning the next significant index
    @Override
    public final int skipWhitespace() {
        int i = this.position;
        if (i == -1) {
            return i;
        }
        String str = (String) this.source;
        while (i < str.length()) {
            char charAt = str.charAt(i);
            // Space, newline, carriage return and tab are skipped by the i++ at the end of the
            // loop.
            if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                // A '/' that is the last char, or any other non-whitespace char, ends the scan.
                if (charAt != '/' || i + 1 >= str.length()) {
                    break;
                }
                char charAt2 = str.charAt(i + 1);
                if (charAt2 == '/') {
                    // For a line comment, the lookup starts past both slashes. A -1 result sends i
                    // to the end of the input; otherwise the i++ below steps past the index found.
                    i = StringsKt.F(str, '\n', i + 2, false, 4);
                    if (i == -1) {
                        i = str.length();
                        continue;
                    }
                } else if (charAt2 == '*') {
                    // A -1 result from the block-comment lookup is reported as an unterminated
                    // comment, with position at the end. Otherwise i jumps two chars past the
                    // index found.
                    i = StringsKt.G(str, "*/", i + 2, false, 4);
                    if (i == -1) {
                        this.position = str.length();
                        fail(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                        throw null;
                    }
                    i += 2;
                    continue;
                } else {
                    // A '/' followed by any other char stops the scan on the slash.
                    break;
                }
            }
            i++;
        }
        // The result is stored as the new position, so calling this again right away returns the
        // same index.
        this.position = i;
        return i;
    }
}
