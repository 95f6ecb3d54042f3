package app.startup

import W2.M_2
import android.content.Context
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.effects.ResumeEffectDisposer
import com.pridatra.gpscamera.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Body of a LifecycleResumeEffect: starts the matching splash job in [scope]
 * and hands back the pause/dispose result.
 */
class ResumeEffectLambda(
    private val scope: CoroutineScope,
    private val navController: M_2,
    private val activity: MainActivity,
    private val context: Context,
    private val index: Int
) : Function1<LifecycleResumePauseEffectScope, Any> {

    /**
     * index 0 watches the splash and exit ad states; any other value runs SplashFlowJob instead.
     * Both jobs are launched in scope and outlive this call.
     */
    override fun invoke(
        e: LifecycleResumePauseEffectScope
    ): Any {
        when (index) {
            0 -> {
                scope.launch {
                    AdsWaitJob(navController, context, activity).run()
                }

                // Handed back to the effect scope e as the pause result for the index 0 job.
                return ResumeEffectDisposer(e, 1)
            }

            else -> {
                scope.launch {
                    SplashFlowJob(navController, context, activity).run()
                }

                // Unlike index 0, this result is given scope as well as e.
                return ScopeDisposer(e, scope)
            }
        }
    }
}
