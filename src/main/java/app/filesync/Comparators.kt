/*
 * Both comparators sort by name in descending string order. This gives newest first only while
 * names have the same length, such as the 13-digit millisecond times.
 */
package app.filesync

import com.pridatra.gpscamera.domain.model.file.SavedFile

/** Newest photo first: the names are capture times in milliseconds. */
class ImageComparator : Comparator<SavedFile> {
    override fun compare(a: SavedFile, b: SavedFile): Int = b.name.compareTo(a.name)
}

/** Newest video first: the names are capture times in milliseconds. */
class VideoComparator : Comparator<SavedFile> {
    override fun compare(a: SavedFile, b: SavedFile): Int = b.name.compareTo(a.name)
}
