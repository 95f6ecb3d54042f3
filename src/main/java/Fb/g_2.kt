package Fb

import android.net.Uri
import androidx.core.app.ShareCompat

typealias g_2 = ShareCompat.IntentBuilder

/** setStream, setType and getIntent under their obfuscated names. */
fun ShareCompat.IntentBuilder.O(uri: Uri): ShareCompat.IntentBuilder = setStream(uri)

fun ShareCompat.IntentBuilder.Q(type: String): ShareCompat.IntentBuilder = setType(type)

fun ShareCompat.IntentBuilder.B() = intent
