/*
 * Builds a new PickerTimeState from the three captured values each time it is invoked.
 */
package app.ui.wrappers

class CreateStateFactory(
    val maxRecents: Int,
    val historyFactoryMode: Int,
    val alarmMode: Boolean
) : Function0<Any> {

    override fun invoke(): Any {
        return PickerTimeState(
            maxRecents,
            historyFactoryMode,
            alarmMode
        )
    }
}
