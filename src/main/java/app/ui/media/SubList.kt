/*
 * Exposes the range from start up to, but not including, end of source as a list without copying.
 * Each read is shifted by start.
 */
package app.ui.media

import app.library.CoroutineUtils

class SubList(val source: IndexedCollection, val start: Int, end: Int) : kotlin.collections.AbstractList<Any?>(), IndexedCollection {
    override val size: Int
    init {
        CoroutineUtils.checkRange(start, end, source.size)
        size = end - start
    }

    override fun get(index: Int): Any? {
        CoroutineUtils.checkIndex(index, size)
        return source[start + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        CoroutineUtils.checkRange(fromIndex, toIndex, size)
        // The offsets are added to start so the nested view still points into the original source.
        // For start 2, subList(1, 3) becomes SubList(source, 3, 5).
        return SubList(source, fromIndex + start, start + toIndex)
    }
}
