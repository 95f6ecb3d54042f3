/*
 * Exposes rememberComposableLambda to Java: the lambda is kept in the composition under key, so a
 * later call with a new block updates the same object.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda in compiled form: a tracked composable lambda kept in the slot table. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        // true marks the lambda as tracked; 0 is the changed mask.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
