package Lc

import kotlinx.serialization.json.JsonPrimitive

/** a(builder, text) appends text as a quoted JSON string. */
object J_2 {
    fun a(builder: StringBuilder, text: String) {
        builder.append(JsonPrimitive(text).toString())
    }
}
