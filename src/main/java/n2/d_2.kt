package n2

import android.os.Bundle
import androidx.core.os.bundleOf

/** a(pairs) is bundleOf(pairs). */
object d_2 {
    fun a(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
