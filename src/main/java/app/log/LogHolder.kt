/*
 * Routes log calls through one Forest, which reads the treeArray snapshot rather than the trees
 * list. It passes priority, tag and message to each entry, so a tree is reached only once it is in
 * treeArray.
 */
package app.log

import android.util.Log

/**
 * The app's log: a forest of planted trees (App plants a LogcatTree at start). A tag set with tag()
 * or setTag() applies to the next message logged on the same thread.
 */
object LogHolder {
    val trees = ArrayList<Tree>()

    /**
     * Volatile, so logging threads see a newly assigned array without locking.
     */
    @Volatile
    var treeArray: Array<out Tree?> = emptyArray()

    val forest: Tree = Forest()
    val logger: Tree get() = forest

    val tree: Tree get() = forest

    /** Timber's call form (the native ad files log as Timber.tag(t).d(...)). */
    fun tag(tag: String): Tree = forest.tag(tag)
    fun debug(message: String) = forest.debug(message)
    fun warn(message: String) = forest.warn(message)

    abstract class Tree {
        // Kept per thread, so a tag set on one thread never labels another thread's message.
        private val explicitTag = ThreadLocal<String?>()

        fun tag(tag: String): Tree = apply { explicitTag.set(tag) }
        fun setTag(tag: String) = explicitTag.set(tag)
        fun log(message: String) = prepareLog(Log.DEBUG, message)
        fun debug(message: String) = prepareLog(Log.DEBUG, message)
        fun error(message: String) = prepareLog(Log.ERROR, message)
        fun warn(message: String) = prepareLog(Log.WARN, message)
        fun d(message: String) = debug(message)
        fun i(message: String) = prepareLog(Log.INFO, message)
        fun e(message: String) = error(message)

        private fun prepareLog(priority: Int, message: String) {
            val tag = explicitTag.get()
            // Removed right after reading, so the tag does not carry over to the following
            // message.
            explicitTag.remove()
            log(priority, tag, message)
        }

        abstract fun log(priority: Int, tag: String?, message: String)
    }

    /** Hands every message to each planted tree. */
    private class Forest : Tree() {
        /**
         * Trees receive the tag as an argument, so their own thread-local tags are never read on
         * this path; null entries are skipped.
         */
        override fun log(priority: Int, tag: String?, message: String) {
            for (tree in treeArray) tree?.log(priority, tag, message)
        }
    }
}
