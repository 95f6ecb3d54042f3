package Fb

import android.net.Uri
import androidx.core.app.ShareCompat

typealias g_2 = ShareCompat.IntentBuilder

/** setStream, setType, getIntent, setChooserTitle, setText and startChooser under their obfuscated names. */
fun ShareCompat.IntentBuilder.O(uri: Uri): ShareCompat.IntentBuilder = setStream(uri)

fun ShareCompat.IntentBuilder.Q(type: String): ShareCompat.IntentBuilder = setType(type)

fun ShareCompat.IntentBuilder.B() = intent

fun ShareCompat.IntentBuilder.N(title: CharSequence): ShareCompat.IntentBuilder = setChooserTitle(title)

fun ShareCompat.IntentBuilder.P(text: CharSequence): ShareCompat.IntentBuilder = setText(text)

fun ShareCompat.IntentBuilder.R() = startChooser()
