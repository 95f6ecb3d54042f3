/*
 * Wraps two Compose runtime functions as static methods that Java code can call without Kotlin's
 * default arguments.
 */
package compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose runtime helpers in the form compiled restart lambdas call them. */
public final class ComposerHelpersKt {
    private ComposerHelpersKt() {
    }

    /** The changed flags a restart lambda hands back to its composable. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value) with the default (structural) policy. */
    public static <T> MutableState<T> stateOf(T value) {
        // Writing a value equal by == notifies no readers, so storing the same value twice causes
        // no recomposition.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
