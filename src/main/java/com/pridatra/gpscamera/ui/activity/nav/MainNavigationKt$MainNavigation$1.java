/*
 * Forwards a NavGraphBuilder to navHostGraph so the graph can be built from Java. The arguments
 * are reordered to navHostGraph's order, and Unit.INSTANCE is returned for callers that expect a
 * Kotlin Unit.
 */
package com.pridatra.gpscamera.ui.activity.nav;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

import kotlin.Unit;

import state.ItemStateHolder;

/** The nav host's graph builder in compiled form: it hands on to navHostGraph. */
public final class MainNavigationKt$MainNavigation$1 {
    private MainNavigationKt$MainNavigation$1() {
    }

    public static Unit invokeNavHostGraph(NavController navController, ItemStateHolder navState, NavGraphBuilder builder) {
        MainNavigationKt.navHostGraph(builder, navController, navState);
        return Unit.INSTANCE;
    }
}
