package Ac

/** A coroutine scope (rememberCoroutineScope's) under its obfuscated name. */
typealias f_2 = kotlinx.coroutines.CoroutineScope
