/*
 * Builds the stamp screens. The template chooser holds the tapped template in local state until
 * Apply, and the custom screen shows a live stamp preview over its settings list. Both use the
 * activity-scoped StampViewModel. Each of the custom screen's dialogs shows while its holder's
 * visible flag is set, and its save callback stores the value through the view model and then
 * clears that flag.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.screens

import W2.M_2
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads.Holder2
import app.camera.leaveCustomAfterAd
import app.camera.onLocationCustomSave
import app.camera.onStampConfig
import app.camera.saveAlignFunction
import app.camera.saveCompass
import app.camera.saveDateFunction
import app.camera.saveStampConfig
import app.nav.NavigationAction
import app.stamp.StampView
import app.stamp.StampViewModel
import app.stamp.state.StampState
import app.template.TemplateType
import app.template.ui.TemplateListContent
import app.ui.action.AddressModeHandler
import app.ui.action.LocationPickerContent
import app.ui.picker.TemplatePicker
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.domain.model.PositionType
import container.AppContainer
import profiling.Profiler
import ui2.ComposeHelpers

/**
 * A top bar with a string-resource title and a back arrow. Both screens pass it the same onBack as
 * their BackHandler, so the arrow and system back act alike.
 */
@Composable
private fun StampTopBar(title: Int, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(title)) },
        navigationIcon = {
            IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }
        },
    )
}

/** Dest.Template: the five templates, the chosen one marked; Apply keeps the one tapped and goes back. */
@Composable
fun TemplateScreen(navController: M_2) {
    // Scoped to the activity rather than the back-stack entry, so this screen and CustomScreen get
    // the same view model instance.
    val vm: StampViewModel = hiltViewModel(LocalContext.current as ComponentActivity)
    val chosen = vm.stampState.template.value
    // Keyed on the saved template. Taps change only this pending value, which Apply hands to
    // ScreenActionLambda; if the saved template changes, the pending choice resets to it.
    val state = remember(chosen) { mutableStateOf<Any?>(chosen) }
    // Remembered per navController, so the back handler and the top bar share one action object.
    val onBack = remember(navController) { NavigationAction(navController, 1) }
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = { StampTopBar(R.string.shortcut_template, onBack) },
        bottomBar = {
            val onApply = remember(vm, navController) { ScreenActionLambda(vm, navController, state, 0) }
            Button({ onApply() }, Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.apply)) }
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            val onChange = remember(state) { ScreenCallbackLambda(state, 0) }
            // The cast assumes the pending value is always a TemplateType; it starts as the saved
            // template.
            TemplatePicker.Picker(vm.templateState, state.value as TemplateType, onChange)
        }
    }
}

/** The stamp over the photo area, at its chosen position. */
@Composable
fun StampPreview(state: StampState, modifier: Modifier = Modifier) {
    // A fixed 200 dp tall box, with the stamp placed inside it by its position's alignment.
    Box(modifier.fillMaxWidth().height(200.dp).background(Color(0xFF546E7A)).padding(8.dp)) {
        StampView(state, state.template.value, Modifier.align(state.alignPosition.value.alignment()))
    }
}

/** Where in its box the stamp of this position sits. */
fun PositionType.alignment(): Alignment = when (this) {
    // With no else branch, adding a PositionType entry stops this when from compiling until the
    // entry is mapped.
    PositionType.TopStart -> Alignment.TopStart
    PositionType.TopEnd -> Alignment.TopEnd
    PositionType.Center -> Alignment.Center
    PositionType.BottomStart -> Alignment.BottomStart
    PositionType.BottomEnd -> Alignment.BottomEnd
}

/**
 * Dest.Custom: the stamp's preview over its settings, one row each; a tap opens the setting's
 * dialog (or shows/hides the field), and each dialog saves what it sets.
 */
@Composable
fun CustomScreen(navController: M_2) {
    val context = LocalContext.current
    val vm: StampViewModel = hiltViewModel(context as ComponentActivity)
    // Remembered per navController, so the back action keeps the context from the first
    // composition.
    val onBack = remember(navController) { leaveCustomAfterAd(context, navController) }
    BackHandler(onBack = onBack)
    Scaffold(topBar = { StampTopBar(R.string.shortcut_custom, onBack) }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            StampPreview(vm.stampState)
            // weight(1f) gives the settings list all the height left under the preview.
            Box(Modifier.weight(1f)) {
                val scroll = rememberScrollState()
                // Built once per view model, so the scroll state and config callback captured then
                // are reused on later runs. scroll is remembered itself, so the list keeps its
                // position.
                val content = remember(vm) { TemplateListContent(scroll, vm.stampState, onStampConfig(vm)) }
                // Called as a plain function with the current composer and zero flags, so its
                // content composes inside this Box.
                content(PaddingValues(0.dp), currentComposer, 0)
            }
        }
    }
    StampDialogs(vm)
}

/** The custom screen's dialogs, each shown while its state is visible. */
@Composable
private fun StampDialogs(vm: StampViewModel) {
    // The dialogs take the composer as an argument, so it is read once here and passed to each.
    val composer = currentComposer
    if (vm.stampOptions.visible.value) {
        // Saves under the entered name, then hides the dialog.
        val onSave = remember(vm) { { name: String -> saveStampConfig(vm)(name); vm.stampOptions.setVisible(false) } }
        com.facebook.appevents.n_2.h(vm.stampOptions, onSave, composer, 0)
    }
    if (vm.formState.visible.value) {
        val onConfirm = remember(vm) { AddressModeHandler(onLocationCustomSave(vm), vm.formState) }
        com.facebook.appevents.h_2.g(vm.formState, onConfirm, composer, 0)
    }
    if (vm.dateFormats.visible.value) {
        // A null date (none set) passes as such: the save keeps 0 for it.
        @Suppress("UNCHECKED_CAST")
        val onSave = remember(vm) { { format: Any?, date: Any? -> (saveDateFunction(vm) as (Any?, Any?) -> Unit)(format, date); vm.dateFormats.setVisible(false) } }
        AppContainer.colorPicker(vm.dateFormats, onSave, composer, 0)
    }
    if (vm.alignOptions.visible.value) {
        // The casts throw ClassCastException unless the dialog reports a Boolean and a
        // PositionType.
        val onSave = remember(vm) { { show: Any?, position: Any? -> saveCompass(vm)(show as Boolean, position as PositionType); vm.alignOptions.setVisible(false) } }
        ComposeHelpers.ShowStateDialog(vm.alignOptions, onSave, composer, 0)
    }
    if (vm.positionOptions.visible.value) {
        val onSave = remember(vm) {
            { align: Any?, position: Any? ->
                saveAlignFunction(vm)(align as com.pridatra.gpscamera.domain.model.Align, position as PositionType); vm.positionOptions.setVisible(false)
            }
        }
        ComposeHelpers.AlignmentAndPositionPicker(vm.positionOptions, onSave, composer, 0)
    }
    // Both colour settings are always called, and each shows nothing while its holder is hidden.
    // Font colour goes through actionQueue and background through resultQueue.
    ColorSetting(vm.actionQueue, R.string.setting_font_color) { alpha, color -> vm.stampState.saveFontColor(alpha, color) }
    ColorSetting(vm.resultQueue, R.string.setting_background) { alpha, color -> vm.stampState.saveBackgroundColor(alpha, color) }
}

@Composable
private fun ColorSetting(holder: Holder2, title: Int, save: (Float, Color) -> Unit) {
    if (holder.visible.value) {
        // Remembered per holder, so it keeps the save lambda from the first composition. A
        // non-Float alpha or non-Color value throws ClassCastException.
        val content = remember(holder) { LocationPickerContent(holder) { alpha: Any?, color: Any? -> save(alpha as Float, color as Color) } }
        Profiler.profile(holder, title, content, currentComposer, 0)
    }
}
