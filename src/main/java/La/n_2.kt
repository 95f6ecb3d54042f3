package La

/** The exception thrown from an impossible when-branch; the Int argument carries nothing. */
fun n_2(unused: Int): NoWhenBranchMatchedException = NoWhenBranchMatchedException()
