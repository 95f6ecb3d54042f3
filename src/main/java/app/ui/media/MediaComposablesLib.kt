// Library copy (group (a), out of the build): kotlinx-collections-immutable (toPersistentList = toImmutableList),
// Compose foundation (provideLocalState = LazySaveableStateHolderProvider, the lazy staggered grid and pager
// layouts), moved unchanged out of MediaComposablesKt.kt.
package app.ui.media

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import app.home2.ToastFunction
import app.iap.IapScreen
import app.ui.action.ResetStateAction
import com.facebook.internal.N_2
import com.pridatra.gpscamera.domain.model.file.SavedFile
import dialog.LoadingDialog
import app.filesync.FilesViewModel
import java.io.File
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.awaitCancellation
import result.ResultBottomBar
import result.ResultContent
import result.ResultState
import result.ResultTopBar

/**
 * Converts this iterable to an immutable list, reusing it when it already is one
 */
fun <T> Iterable<T>.toPersistentList(): ImmutableList<T> = when (this) {
    is ImmutableList<T> -> this
    is PersistentList<T> -> this
    is PersistentList.Builder<T> -> this.build()
    else -> {
        // Both non-builder paths start from an empty persistent list. Persistent lists never
        // change in place, so addAll returns a new list and the empty one is left as it was.
        val empty = persistentListOf<T>()
        if (this is Collection<T>) {
            // A Collection has a known size and goes through a single addAll; other iterables,
            // such as sequences, are fed through a builder. A Set of 3 items becomes a list of 3
            // in iteration order.
            empty.addAll(this)
        } else {
            // The builder gathers the items by mutation and build() freezes them; an empty
            // sequence gives an empty list.
            empty.builder().also { builder -> builder.addAll(this) }.build()
        }
    }
}

/**
 * Provides a saveable state holder, restored across recreation, as the local saveable state registry
 */
@Composable
fun provideLocalState(content: @Composable (s0.b0_2) -> Unit) {
    // Read once, so the same registry serves as the remember key and is also handed to both the
    // saver's restore and the initializer.
    val registry = LocalSaveableStateRegistry.current
    // The registry is a key, so a different parent registry gives a new holder instead of keeping
    // one tied to the old registry.
    val holder: s0.b0_2 = rememberSaveable(
        registry,
        saver = Saver(save = s0.a0_2.c, restore = app.library.Z_2(registry, 1)),
        init = n1.b_2(registry, 3)
    )
    // Nested rememberSaveable calls inside content register with the holder, not with the outer
    // registry.
    CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
        // The holder also reaches content as its argument, so content can use it directly as well
        // as through the composition local.
        content(holder)
    }
}

/**
 * Sets up a vertical lazy layout. The item provider is derived from the newest content, and a
 * measure policy is remembered over the layout inputs. The given modifier is then wrapped before
 * the final layout call receives the provider, the modifier, state.k and the policy.
 */
@Composable
fun VerticalLazyPager(
    state: t0.z,
    slots: t0.t_2,
    modifier: Modifier,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: m0.X_2,
    userScrollEnabled: Boolean,
    mainAxisSpacing: Float,
    crossAxisSpacing: Float,
    content: Function1<*, Unit>
) {
    val orientation = Orientation.Vertical
    // The derived state below reads the newest content through this holder, so a new content
    // lambda does not force the remember to run again.
    val latestContent = rememberUpdatedState(content)
    // Item provider is derived from the latest content and the state
    val itemProviderLambda = remember(state) {
        // With referential equality, every new instance counts as a change, so the item provider
        // is rebuilt even when the new content is equal to the old.
        val intervalContentState = derivedStateOf(referentialEqualityPolicy(), X2.G_2(latestContent, 4))
        // Both derived states live inside remember(state): a new state object builds new ones,
        // while a new content lambda alone reuses them.
        val itemProviderState = derivedStateOf(referentialEqualityPolicy(), E2.b_2(7, intervalContentState, state))
        // This returns a property reference, so each call reads the current derived value rather
        // than a copy taken here.
        itemProviderState::value
    }
    // The scope stays the same across recompositions and is cancelled when this call leaves the
    // composition; it goes to the measure policy without being a key.
    val coroutineScope = rememberCoroutineScope()
    // Read through current, so a new value recomposes this call and, being a key below, rebuilds
    // the measure policy.
    val graphicsContext = v1.p0_2.e.current
    // Any key change builds a fresh policy, for example flipping reverseLayout or passing a new
    // contentPadding object. Content changes reach the policy only through itemProviderLambda.
    // crossAxisSpacing is a key too, so changing it also rebuilds the policy.
    val measurePolicy = remember(
        state, itemProviderLambda, contentPadding, reverseLayout, orientation,
        mainAxisSpacing, crossAxisSpacing, slots, graphicsContext
    ) {
        t0.n_2(state, slots, itemProviderLambda, contentPadding, reverseLayout, mainAxisSpacing, coroutineScope, graphicsContext)
    }
    // reverseLayout is a key though only state is passed, so flipping it also gives a new object.
    val semanticState = remember(state, reverseLayout) { t0.s_2(state) }
    // The given modifier is extended with state.g and state.h first, then combined with the item
    // provider, semantic state, orientation and both flags.
    val semanticsModifier = androidx.compose.foundation.lazy.layout.c_2.a(
        modifier.then(state.g).then(state.h),
        itemProviderLambda,
        semanticState,
        orientation,
        userScrollEnabled,
        reverseLayout
    )
    val beyondBoundsState = remember(state) { t0.a_2(state) }
    val layoutDirection = v1.p0_2.l.current
    // The layout's modifier nests calls. s0.r_2.f wraps the semantics modifier with the
    // beyond-bounds state, state.r.i is appended with then, and that chain is passed to R6.b_2.f0
    // with the fling behaviour and state.p.
    app.library.I_2.b(
        itemProviderLambda,
        R6.b_2.f0(
            s0.r_2.f(
                semanticsModifier, beyondBoundsState, state.i, reverseLayout,
                layoutDirection, orientation, userScrollEnabled
            ).then(state.r.i),
            state, orientation, userScrollEnabled, reverseLayout, flingBehavior, state.p, null
        ),
        state.k,
        measurePolicy
    )
}

/**
 * Sets up a horizontal pager from a PagerState. It checks the beyond-viewport count, derives the
 * item provider from the newest page content, key and page count, and remembers a measure policy.
 * It then wraps the modifier for semantics, scrolling, fling, bring-into-view and nested scroll.
 */
@Composable
fun HorizontalLazyPager(
    modifier: Modifier,
    state: androidx.compose.foundation.pager.PagerState,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: n0.g_2,
    userScrollEnabled: Boolean,
    beyondViewportPageCount: Int,
    pageSpacing: Float,
    pageSize: u0.k_2,
    pageNestedScrollConnection: n1.a_2,
    key: Function1<*, *>,
    verticalAlignment: V0.f_2,
    snapPosition: n0.p_2,
    pageContent: R0.b_2
) {
    // Fixed, so isVertical below is always false.
    val orientation = Orientation.Horizontal
    val horizontalAlignment = V0.b_2.p
    // A negative count, such as -1, throws IllegalArgumentException here, before anything is
    // remembered.
    require(beyondViewportPageCount >= 0) {
        "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount"
    }
    // Both page counts come from u0.f_2 over the same state, this one with 1 and currentPageCount
    // with 0, and each is remembered per state.
    val pageCount = remember(state) { u0.f_2(state, 1) }
    // rememberUpdatedState returns the same holder on every run, so using these holders as keys
    // below never rebuilds the provider when only the lambdas change.
    val latestContent = rememberUpdatedState(pageContent)
    val latestKey = rememberUpdatedState(key)
    // Item provider is derived from the latest content, key and page count
    val itemProviderLambda = remember(state, latestContent, latestKey, pageCount) {
        val intervalContentState = derivedStateOf(
            referentialEqualityPolicy(),
            G0.M1_2(latestContent, latestKey, pageCount, 3)
        )
        val itemProviderState = derivedStateOf(referentialEqualityPolicy(), E2.b_2(8, intervalContentState, state))
        itemProviderState::value
    }
    val coroutineScope = rememberCoroutineScope()
    val currentPageCount = remember(state) { u0.f_2(state, 0) }
    // itemProviderLambda is passed in but is not a key; it changes only when state or pageCount
    // changes, and both follow state, which is a key. A new pageSpacing, say from 8 to 12, builds
    // a new policy.
    val measurePolicy = remember(
        state, contentPadding, reverseLayout, orientation, horizontalAlignment, verticalAlignment,
        pageSpacing, pageSize, snapPosition, currentPageCount, beyondViewportPageCount, coroutineScope
    ) {
        u0.z(
            state, contentPadding, reverseLayout, pageSpacing, pageSize, itemProviderLambda,
            currentPageCount, verticalAlignment, beyondViewportPageCount, snapPosition, coroutineScope
        )
    }
    // Always false here, yet it still keys the semantic state.
    val isVertical = orientation == Orientation.Vertical
    val semanticState = remember(state, isVertical) { q0.d_2(state, isVertical, 1) }
    // If the caller creates a new fling behaviour on each recomposition, this wrapper is rebuilt
    // every time.
    val pagerFlingBehavior = remember(state, flingBehavior) { u0.M_2(flingBehavior, state) }
    // Read through current, so a new spec recomposes this call and rebuilds the pager's spec
    // below.
    val bringIntoViewSpec = m0.h_2.a.current
    val pagerBringIntoViewSpec = remember(state, bringIntoViewSpec) { u0.m_2(state, bringIntoViewSpec) }
    val semanticsModifier = androidx.compose.foundation.lazy.layout.c_2.a(
        modifier.then(state.y).then(state.w),
        itemProviderLambda,
        semanticState,
        orientation,
        userScrollEnabled,
        reverseLayout
    )
    // Scroll semantics are only added while the user may scroll
    val scrollModifier = if (userScrollEnabled) {
        semanticsModifier.then(B1.m_2.b(Modifier, false, u0.s_2(isVertical, state, coroutineScope)))
    } else {
        // then(Modifier) returns the receiver, so the semantics modifier passes through unchanged.
        semanticsModifier.then(Modifier)
    }
    // Keyed on the count too, so going from 1 to 2 beyond-viewport pages builds a new object.
    val beyondBoundsState = remember(state, beyondViewportPageCount) { u0.l_2(state, beyondViewportPageCount) }
    val layoutDirection = v1.p0_2.l.current
    // The nested-scroll wrapper is outermost. It takes the chain built from the scroll modifier,
    // the fling and bring-into-view specs and the o1.y_2 modifier, together with
    // pageNestedScrollConnection and a null final argument.
    app.library.I_2.b(
        itemProviderLambda,
        androidx.compose.ui.input.nestedscroll.a_2.a(
            R6.b_2.f0(
                s0.r_2.f(
                    scrollModifier, beyondBoundsState, state.v, reverseLayout,
                    layoutDirection, orientation, userScrollEnabled
                ),
                state, orientation, userScrollEnabled, reverseLayout,
                pagerFlingBehavior, state.q, pagerBringIntoViewSpec
            ).then(o1.y_2.a(Modifier, state, u0.i_2(state, null))),
            pageNestedScrollConnection,
            null
        ),
        state.u,
        measurePolicy
    )
}
