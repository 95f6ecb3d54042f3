/*
 * Sealed, so a when over ResultItem can branch on the two interfaces to reach the file.
 */
package app.result

import com.pridatra.gpscamera.domain.model.file.SavedFile

/** A saved capture the result screen opens: its file held as a value or read through a getter. */
sealed interface ResultItem

interface ResultItemWithValue : ResultItem {
    val value: SavedFile
}

interface ResultItemWithGetter : ResultItem {
    fun value(): SavedFile
}
