package com.applovin.impl

import android.view.View

/** A delayed view task (minimal form for NavigationActionLambda 2): lays the view out again once an ad is in it. */
class N1_2(private val view: View, private val delayMillis: Long, private val kind: Int) : Runnable {
    override fun run() {
        view.requestLayout()
    }
}
