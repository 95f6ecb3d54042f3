/*
 * Builds navigation thunks to the Result destination: one reads a stored value and the other calls
 * a getter. The downcast runs inside the thunk, so a ResultItem of the wrong subtype throws
 * ClassCastException only when the thunk is invoked.
 */
package app.camera

import app.result.ResultItem
import app.result.ResultItemWithGetter
import app.result.ResultItemWithValue
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeNavigate
import androidx.navigation.NavController

// ================ Result navigation ===================
val navigateToResultValue = { navController: NavController, item: ResultItem ->
    { navController.safeNavigate(Dest.Result((item as ResultItemWithValue).value)) }
}

val navigateToResultText = { navController: NavController, item: ResultItem ->
    { navController.safeNavigate(Dest.Result((item as ResultItemWithGetter).value())) }
}
