// Stand-in for hilt-navigation-compose's hiltViewModel(): Hilt's code generation doesn't run in
// this build, so the view models come from the app's own component (ComponentWrapper).
package androidx.hilt.navigation.compose

import app.component.ComponentWrapper
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pridatra.gpscamera.App

/**
 * Always uses the app component's factory; the owner's default factory, which the library's
 * hiltViewModel builds on, goes unused here.
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(viewModelStoreOwner, key, (App.instance.resolve() as ComponentWrapper).viewModelFactory)
