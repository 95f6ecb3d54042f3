/*
 * Runs as a DisposableEffect body. Each time the effect starts, it attaches the single-permission
 * launcher to the PermissionState, so that state's launchRequest no longer throws. It then returns
 * a PermissionEffectHandle built from the same state and caseIndex.
 */
package app.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class PermissionEffectLambda(
    private val permissionState: PermissionState,
    private val launcher: ActivityResultLauncher<String>,
    private val caseIndex: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        permissionState.launcher = launcher
        return PermissionEffectHandle(permissionState, caseIndex)
    }
}
