package app.log

import android.util.Log

/**
 * The app's log: a forest of planted trees (App plants a Logger2 at start). A tag set with tag()
 * or setTag() applies to the next message logged on the same thread.
 */
object LogHolder {
    val trees = ArrayList<Tree>()

    @Volatile
    var treeArray: Array<out Tree?> = emptyArray()

    val forest = Forest()
    val logger: Forest get() = forest
    val tree: Forest get() = forest

    fun tag(tag: String) = forest.setTag(tag)
    fun debug(message: String) = forest.debug(message)
    fun warn(message: String) = forest.log(Log.WARN, null, message)

    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String)
    }

    /** Hands every message to each planted tree, with the pending tag of this thread. */
    class Forest : Tree() {
        private val pendingTag = ThreadLocal<String?>()

        fun tag(tag: String): Forest = apply { pendingTag.set(tag) }
        fun setTag(tag: String) { pendingTag.set(tag) }
        fun log(message: String) = log(Log.DEBUG, null, message)
        fun debug(message: String) = log(Log.DEBUG, null, message)
        fun error(message: String) = log(Log.ERROR, null, message)

        override fun log(priority: Int, tag: String?, message: String) {
            val explicit = tag ?: pendingTag.get()
            pendingTag.remove()
            for (tree in treeArray) tree?.log(priority, explicit, message)
        }
    }
}
