@file:JvmName("MainNavigationKt")

package com.pridatra.gpscamera.ui.activity.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import W2.M_2
import androidx.navigation.toRoute
import app.onboard.OnboardRoute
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

/** The nav host over the Dest routes, starting at the splash screen. */
@Composable
fun MainNavigation(modifier: Modifier = Modifier) {
    val navController = rememberNavController()
    val navState = remember { ItemStateHolder() }
    @Suppress("UNCHECKED_CAST")
    NavHost(navController, Dest.Splash, modifier, builder = NavInvoker(navState, navController) as NavGraphBuilder.() -> Unit)
}

/** The screen of each destination. */
fun navHostGraph(builder: NavGraphBuilder, navController: NavController, navState: ItemStateHolder) {
    builder.composable<Dest.Splash> { SplashScreen(navController) }
    builder.composable<Dest.SplashHigh> { SplashHighScreen(navController) }
    builder.composable<Dest.Language> { LanguageScreen(navController as M_2) }
    builder.composable<Dest.LanguageAlter> { LanguageAlterScreen(navController as M_2, it.toRoute<Dest.LanguageAlter>().code) }
    builder.composable<Dest.LanguageSetting> { LanguageSettingScreen(navController as M_2) }
    builder.composable<Dest.Onboard> { OnboardRoute(navController as M_2) }
    builder.composable<Dest.Permission> { showPermissionScreen(navController as NavHostController) }
    builder.composable<Dest.Subscription> { showSubscriptionScreen(navController) }
    builder.composable<Dest.ProScreen> { ProScreen(navController as NavHostController, currentComposer, 0) }
    builder.composable<Dest.Template> { TemplateScreen(navController as NavHostController) }
    builder.composable<Dest.Custom> { CustomScreen(navController as NavHostController) }
}

/** MainNavigation in compiled form, as its restart lambda (NavContent) calls it. */
fun invokeMainNavigation(modifier: Modifier, changed: Int, default: Int, composer: Composer, ignored: Int): Any {
    val c = composer.startRestartGroup(0x4d61696e)
    bridge(c) { MainNavigation(modifier) }
    c.endRestartGroup()?.updateScope { next, _ -> invokeMainNavigation(modifier, changed or 1, default, next, ignored) }
    return Unit
}
