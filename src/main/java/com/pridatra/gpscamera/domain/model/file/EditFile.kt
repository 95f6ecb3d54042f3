/*
 * Holds a Uri and its FileStyle as a parcelable, serializable pair, with UriSerializer writing the
 * Uri as text.
 */
package com.pridatra.gpscamera.domain.model.file

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EditFile(
    @Serializable(with = UriSerializer::class) val uri: Uri,
    val fileStyle: FileStyle
) : Parcelable {
    val isPhoto: Boolean
        get() = fileStyle == FileStyle.Photo
}
