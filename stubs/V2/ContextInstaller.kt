// Stand-in for Play's split-install context installer: this build has no split APKs, so there is
// nothing to add to the context.
package V2

import android.content.Context

object ContextInstaller {
    fun install(context: Context): Boolean = true
}
