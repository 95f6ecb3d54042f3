package runtime;

import androidx.compose.runtime.Composer;

/** Composer.Empty, the marker of a remembered slot never filled. */
public final class ComposerInternals {
    public static final Object Empty = Composer.Companion.getEmpty();

    private ComposerInternals() {
    }
}
