/*
 * Answers null for every index. list and kind are never read.
 */
package T1

/** A lazy list's content-type lambda (minimal form for ScreenActionLambda): every item of list is of one type. */
class n_2(private val list: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
