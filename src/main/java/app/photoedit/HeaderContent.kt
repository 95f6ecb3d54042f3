/*
 * Shows the photo editor's top bar with a back arrow and a Save action. Back runs a DeferredAction
 * built from the context, the nav controller and the edited file. Save launches
 * saveBitmapCoroutine on the IO dispatcher, with an exception handler wrapping
 * ErrorHandler(viewModel, 0).
 */
package app.photoedit

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import W2.M_2
import app.coroutine.createExceptionHandler
import app.iap.DeferredAction
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.domain.model.file.EditFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The edit screen's header: back leaves Edit behind an interstitial (DeferredAction kind 6); save
 * writes the stamped photo on IO, a failure marks the save Failed (ErrorHandler case 0).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HeaderContent(viewModel: PhotoEditViewModel, context: Context, navController: NavController, editFile: EditFile) {
    // remember keyed on context, navController and editFile reuses one action across
    // recompositions and builds a new one when any key changes; navController must be an M_2 or
    // the cast throws.
    val onBack = remember(context, navController, editFile) { DeferredAction(context, navController as M_2, editFile) }
    TopAppBar(
        title = { Text(stringResource(R.string.edit_title)) },
        navigationIcon = {
            IconButton(onClick = { onBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
            }
        },
        actions = {
            TextButton(onClick = {
                viewModel.viewModelScope.launch(createExceptionHandler(ErrorHandler(viewModel, 0)) + Dispatchers.IO) {
                    // Launched in viewModelScope, so the save outlives this composable but stops
                    // when the view model is cleared; each tap starts another save.
                    saveBitmapCoroutine(viewModel)
                }
            }) {
                Text(stringResource(R.string.action_save))
            }
        },
    )
}
