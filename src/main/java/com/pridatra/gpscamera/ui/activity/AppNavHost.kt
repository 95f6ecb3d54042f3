/*
 * Gives the activity a single composable entry that shows the whole navigation graph.
 */
package com.pridatra.gpscamera.ui.activity

import androidx.compose.runtime.Composable
import com.pridatra.gpscamera.ui.activity.nav.MainNavigation

/** The activity's root: the app's navigation. */
@Composable
fun AppNavHost() {
    MainNavigation()
}
