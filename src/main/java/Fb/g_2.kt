package Fb

/** ShareCompat.IntentBuilder under its obfuscated name (its members' names are in app.nav). */
typealias g_2 = androidx.core.app.ShareCompat.IntentBuilder
