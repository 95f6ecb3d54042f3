/*
 * Models the save as a sealed hierarchy whose data objects compare by identity and print by their
 * names. SaveStates hands back the same objects, not copies, so Running is the very instance
 * Saving and equality checks across both names hold.
 */
package savestate

/**
 * Where a photo edit's save stands (PhotoEditViewModel.statusState): Idle, Saving, then Saved or
 * Failed; the result effect sets Cleared once it has acted on the outcome.
 */
sealed class SaveState

/** The states the save itself sets. */
object SaveStatus {
    data object Idle : SaveState()
    data object Saving : SaveState()
    data object Failed : SaveState()
}

/** The same states under the names the result effect (ResumeEffectAction) reads, and Cleared. */
object SaveStates {
    val Idle get() = SaveStatus.Idle
    val Running get() = SaveStatus.Saving
    val Failed get() = SaveStatus.Failed

    data object Cleared : SaveState()
}
