@file:JvmName("SavedFileKt")

package com.pridatra.gpscamera.domain.model.file

import android.net.Uri
import android.util.Base64

/**
 * Decode a Base64 encoded string to a Uri
 * @param encodedString The Base64 encoded string to decode
 * @return The decoded Uri
 */
fun decodeBase64ToUri(encodedString: String): Uri {
    // Must use NO_WRAP like the encoder; malformed Base64 makes decode throw
    // IllegalArgumentException.
    val decodedBytes = Base64.decode(encodedString, Base64.NO_WRAP)
    val decodedString = String(decodedBytes)
    return Uri.parse(decodedString)
}

/**
 * Encode a Uri to a Base64 string
 * @param uri The Uri to encode
 * @return The Base64 encoded string
 */
fun encodeUriToBase64(uri: Uri): String {
    val uriString = uri.toString()
    val bytesToEncode = uriString.toByteArray()
    // NO_WRAP keeps the result on one line with no trailing newline.
    return Base64.encodeToString(bytesToEncode, Base64.NO_WRAP)
}
