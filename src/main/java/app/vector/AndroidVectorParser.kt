/*
 * Wraps an XML pull parser together with a reusable path buffer and a mask of changing
 * configurations. Each float lookup ORs the typed array's changing configurations into config, so
 * the mask collects every configuration any read attribute depends on. Equality, hashing and
 * toString use only the parser and the mask.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.graphics.PathBuffer
import app.xml.hasAttribute
import org.xmlpull.v1.XmlPullParser

internal class AndroidVectorParser(parser: XmlResourceParser) {
    val parser: XmlPullParser = parser
    val pathBuffer = PathBuffer(15, false).apply { values = FloatArray(64) }
    var config: Int = 0

    fun getNamedFloat(
        typedArray: TypedArray,
        attribute: String,
        index: Int,
        defaultValue: Float
    ): Float {
        // The typed array is only consulted when the XML actually declares the attribute
        val value = if (parser.hasAttribute(attribute)) typedArray.getFloat(index, defaultValue) else defaultValue
        // Recorded even when the attribute is absent and the default is returned; masks 0x1 then
        // 0x4 leave config at 0x5.
        addConfig(typedArray.changingConfigurations)
        return value
    }

    fun addConfig(changingConfigurations: Int) {
        config = config or changingConfigurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        // The path buffer takes no part in equality, so two parsers differing only in buffer
        // contents compare equal.
        if (parser != other.parser) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parser.hashCode()
        result = 31 * result + config
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, config=$config)"
    }
}
