/*
 * Builds the app's navigation: a NavHost that starts at the splash destination, inside a
 * SharedTransitionLayout whose scope is published through LocalSharedScope so that screens can
 * animate shared elements together. navHostGraph maps each Dest type to its screen and reads typed
 * arguments with toRoute. The Library, Result and Edit routes register NavTypes for their enum and
 * object arguments. Every screen gets the one remembered NavController, and several cast it to the
 * type they expect. invokeMainNavigation wraps MainNavigation in a restart group so it can
 * recompose on its own.
 */
@file:JvmName("MainNavigationKt")
@file:OptIn(ExperimentalSharedTransitionApi::class)

package com.pridatra.gpscamera.ui.activity.nav

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.onboard.OnboardRoute
import app.photoedit.EditScreen
import app.library.MediaUi
import app.ui.media.ResultScreen
import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import W2.M_2
import app.startup.SplashHighScreen
import app.nav.showPermissionScreen
import app.startup.SplashScreen
import app.ui.language.LanguageAlterScreen
import app.ui.language.LanguageScreen
import app.ui.language.LanguageSettingScreen
import app.subscription.showSubscriptionScreen
import app.util2.ProScreen
import app.ui.screens.CustomScreen
import app.ui.screens.TemplateScreen
import compose.bridge
import state.ItemStateHolder
import kotlin.reflect.typeOf

/** The nav host over the Dest routes, starting at the splash screen. */
@Composable
fun MainNavigation(modifier: Modifier = Modifier) {
    // Remembered so the back stack survives recomposition; a new controller would send navigation
    // back to the splash screen.
    val navController = rememberNavController()
    // One holder per composition of MainNavigation, handed to the graph builder.
    val navState = remember { ItemStateHolder() }
    SharedTransitionLayout {
        // Provides the layout's own scope so screens deep in the graph reach it without passing it
        // down.
        CompositionLocalProvider(LocalSharedScope provides this) {
            // The builder is a NavInvoker object cast to the function type NavHost expects. The
            // cast is unchecked, so NavInvoker must be callable on a NavGraphBuilder.
            @Suppress("UNCHECKED_CAST")
            NavHost(navController, Dest.Splash, modifier, builder = NavInvoker(navState, navController) as NavGraphBuilder.() -> Unit)
        }
    }
}

/** The SharedTransitionLayout around the nav host, in which the library and result screens share elements. */
val LocalSharedScope = compositionLocalOf<SharedTransitionScope?> { null }

/** The screen of each destination. */
fun navHostGraph(builder: NavGraphBuilder, navController: NavController, navState: ItemStateHolder) {
    // composable<T> takes the route from the serializable Dest type, so a new destination needs
    // both a Dest type and a line here.
    builder.composable<Dest.Splash> { SplashScreen(navController) }
    builder.composable<Dest.SplashHigh> { SplashHighScreen(navController) }
    // These screens take M_2, so the controller must be that type at run time; otherwise the cast
    // throws when the destination is entered.
    builder.composable<Dest.Language> { LanguageScreen(navController as M_2) }
    // The language code comes from this entry's route arguments, not from shared state.
    builder.composable<Dest.LanguageAlter> { LanguageAlterScreen(navController as M_2, it.toRoute<Dest.LanguageAlter>().code) }
    builder.composable<Dest.LanguageSetting> { LanguageSettingScreen(navController as M_2) }
    builder.composable<Dest.Onboard> { OnboardRoute(navController as M_2) }
    builder.composable<Dest.Permission> { showPermissionScreen(navController as NavHostController) }
    builder.composable<Dest.Subscription> { showSubscriptionScreen(navController) }
    // ProScreen takes its composer and changed flags as explicit arguments; 0 leaves it to compare
    // its argument itself.
    builder.composable<Dest.ProScreen> { ProScreen(navController as NavHostController, currentComposer, 0) }
    builder.composable<Dest.Template> { TemplateScreen(navController as NavHostController) }
    builder.composable<Dest.Custom> { CustomScreen(navController as NavHostController) }
    builder.composable<Dest.Camera> { app.camera.CameraScreen(navController) }

    builder.composable<Dest.Home> { app.home2.HomeScreen(navController as NavHostController) }
    // The typeMap entry stores fileStyle as an enum argument, and toRoute reads it back through
    // the same mapping.
    builder.composable<Dest.Library>(typeMap = mapOf(typeOf<FileStyle>() to NavType.EnumType(FileStyle::class.java))) { entry ->
        val fileStyle = entry.toRoute<Dest.Library>().fileStyle
        // this@composable is the destination's AnimatedContentScope, which the library screen
        // needs alongside the shared scope to animate shared elements.
        WithSharedScope { with(MediaUi) { libraryScreen(navController as NavHostController, this@composable, fileStyle, currentComposer, 0) } }
    }
    // SavedFile has no built-in navigation type, so the Result route works only with
    // SavedFileNavType registered here.
    builder.composable<Dest.Result>(typeMap = mapOf(typeOf<SavedFile>() to SavedFileNavType)) { entry ->
        val savedFile = entry.toRoute<Dest.Result>().savedFile
        WithSharedScope { ResultScreen(navController, this@composable, savedFile) }
    }
    // Edit receives its EditFile the same way, through EditFileNavType.
    builder.composable<Dest.Edit>(typeMap = mapOf(typeOf<EditFile>() to EditFileNavType)) { entry ->
        EditScreen(navController, entry.toRoute<Dest.Edit>().editFile)
    }
}

/** Content in the nav host's shared-transition scope; a graph hosted without one gives its screen its own. */
@Composable
private fun WithSharedScope(content: @Composable SharedTransitionScope.() -> Unit) {
    // Null is the local's default, the value seen when no provider is above this screen.
    val sharedScope = LocalSharedScope.current
    // The fallback layout belongs to this screen alone, so its shared elements can't match those
    // of other destinations.
    if (sharedScope != null) sharedScope.content() else SharedTransitionLayout { content() }
}

/** MainNavigation in compiled form, as its restart lambda (NavContent) calls it. */
fun invokeMainNavigation(modifier: Modifier, changed: Int, default: Int, composer: Composer, ignored: Int): Any {
    // The group key is a constant; if it changed between compositions, the runtime would see a
    // different group and drop the state remembered under it.
    val c = composer.startRestartGroup(0x4d61696e)
    bridge(c) { MainNavigation(modifier) }
    // endRestartGroup returns null when nothing in the group can invalidate it. Otherwise the
    // scope gets a lambda that calls this function again with the next composer and bit 1 set in
    // changed.
    c.endRestartGroup()?.updateScope { next, _ -> invokeMainNavigation(modifier, changed or 1, default, next, ignored) }
    return Unit
}
