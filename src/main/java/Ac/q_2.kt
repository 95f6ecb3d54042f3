package Ac

import kotlinx.coroutines.Dispatchers

/** The main dispatcher under its obfuscated name: a. */
object q_2 {
    val a = Dispatchers.Main
}
