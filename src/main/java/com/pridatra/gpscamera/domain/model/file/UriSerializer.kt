/*
 * Serializes an Android Uri as a single string: on write, the Uri's text is Base64-encoded without
 * line breaks, and on read it is decoded and parsed back, letting EditFile carry its Uri through
 * kotlinx.serialization.
 */
package com.pridatra.gpscamera.domain.model.file

import android.net.Uri
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UriSerializer : KSerializer<Uri> {
    override fun deserialize(decoder: Decoder): Uri {
        return decodeBase64ToUri(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Uri) {
        encoder.encodeString(encodeUriToBase64(value))
    }

    /**
     * Declared as a primitive string kind, so formats store the Uri as one plain string value.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("uri", PrimitiveKind.STRING)
}
