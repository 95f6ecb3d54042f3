package com.facebook.internal

import android.content.SharedPreferences

/** App helpers merged under one obfuscated name. */
object N_2 {
    /** Puts a key-value pair into the editor with the put call of the value's type; null removes the key. */
    @JvmStatic
    fun u0(editor: SharedPreferences.Editor, pair: Pair<String, Any?>) {
        val (key, value) = pair
        @Suppress("UNCHECKED_CAST")
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> throw IllegalArgumentException("Unsupported preference type ${value.javaClass.name} for $key")
        }
    }
}
