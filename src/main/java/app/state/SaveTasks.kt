package app.state

import app.stamp.state.StampState
import com.pridatra.gpscamera.domain.model.Align
import com.pridatra.gpscamera.domain.model.PositionType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The compass save, run on the stamp state's scope. */
fun SaveCompassTask(state: StampState, show: Boolean, position: PositionType, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { state.saveCompass(show, position) }

/** The alignment save, run on the stamp state's scope. */
fun SaveAlignTask(state: StampState, align: Align, position: PositionType, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { state.saveAlign(align, position) }
