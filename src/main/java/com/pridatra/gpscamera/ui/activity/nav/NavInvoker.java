/*
 * A Function1 that is handed a NavGraphBuilder and fills in the graph by passing it, together with
 * the held NavController and ItemStateHolder, to invokeNavHostGraph, whose result it returns.
 */
package com.pridatra.gpscamera.ui.activity.nav;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavController;

import state.ItemStateHolder;

import kotlin.jvm.functions.Function1;

public final class NavInvoker implements Function1 {
    public final NavController navigator;
    public final ItemStateHolder navState;

    /**
     * The arguments come in the opposite order from the field declarations.
     */
    public NavInvoker(ItemStateHolder itemStateHolder, NavController navController) {
        this.navigator = navController;
        this.navState = itemStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemStateHolder itemStateHolder = this.navState;
        NavGraphBuilder j = (NavGraphBuilder) obj;
        return MainNavigationKt$MainNavigation$1.invokeNavHostGraph(this.navigator, itemStateHolder, j);
    }
}
