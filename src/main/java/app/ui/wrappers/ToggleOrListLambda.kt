/*
 * kind 0 flips the Boolean held in the state and returns Unit; any other kind returns the state's
 * value cast to a list, or null.
 */
package app.ui.wrappers

import androidx.compose.runtime.MutableState

class ToggleOrListLambda(
    val stateHolder: MutableState<Any?>?,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        if(kind == 0) {
            val prevValue = stateHolder!!.value as Boolean
            stateHolder.value = !prevValue
            return Unit
        } else {
            val seq: MutableState<*>? = stateHolder
            val list = seq?.value as List<*>?
            return list
        }
    }
}
