package com.pridatra.gpscamera.domain.model.file

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Renaming these entries changes their serialized names and breaks previously stored data.
 */
@Serializable
@Parcelize
enum class FileStyle : Parcelable {
    Photo,
    Video;

    /** The serializer of FileStyle, for the Java nav code. */
    companion object { @JvmStatic fun createSerializer() = serializer() }
}
