/*
 * Wraps a file-not-found Toast as a () -> Unit, usable wherever a plain callback is expected.
 */
package app.util

import android.content.Context
import android.widget.Toast

/** A context's callback; kind 3: the file to share is missing. */
class ContextCallback(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
    }
}
