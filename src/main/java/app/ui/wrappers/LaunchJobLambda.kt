package app.ui.wrappers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pager.PagerViewState

/**
 * Launches one of two coroutines on [scope] for [viewState], chosen by [kind].
 */
class LaunchJobLambda(
    val scope: CoroutineScope,
    val viewState: PagerViewState,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {

            // Each call starts a new coroutine and returns at once; nonzero kinds run
            // collectState.
            0 -> scope.launch { stateJob(viewState) }

            else -> scope.launch { collectState(viewState) }
        }
    }
}
