package com.facebook.appevents

import ads.appopen.AppOpenManager

/** Shared helpers under their obfuscated names. */
object n_2 {
    /** Runs block; a caller that must go on after it catches what it throws. */
    @JvmStatic
    fun U(block: Function0<*>) {
        block()
    }

    /** The app-open manager App made (d, f, g and appOpenAdManager are its members). */
    @JvmStatic
    fun y(): AppOpenManager = AppOpenManager.instance!!
}
