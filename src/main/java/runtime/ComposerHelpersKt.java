/*
 * Exposes Compose runtime's updateChangedFlags to Java callers as a static method. The private
 * constructor keeps the class from being instantiated.
 */
package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime helpers in the form the compiled restart lambdas call them. */
public final class ComposerHelpersKt {
    private ComposerHelpersKt() {
    }

    /** The changed flags a restart lambda hands back to its composable. */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
