/*
 * Posted to run later, it asks the view for a fresh layout pass.
 */
package app.ads.banner

import android.view.View

/** A delayed view task: lays the view out again once an ad is in it. */
class RequestLayoutTask(private val view: View) : Runnable {
    override fun run() {
        view.requestLayout()
    }
}
