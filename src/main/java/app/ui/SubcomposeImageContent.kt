/*
 * Supplies the composable slot content for an image's loading and error states as two shared
 * instances that differ only in which state type they accept. Each call first folds the scope's
 * change status into the changed flags. When the flags say nothing relevant changed and the
 * composer allows it, the group is skipped. Otherwise the call builds a single box node by hand:
 * it opens a replace group, makes a measure policy, creates or reuses the node, pushes policy,
 * locals, key hash and modifier, and then closes the node and the group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import androidx.compose.ui.graphics.RectangleShape
import helpers.CompositionHelpers
import layout.BoxLayout
import node.ComposeUiNodeCompanion
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import runtime.*

/**
 * Composable content for an image slot: mode 0 is the LOADING instance and casts state to
 * State.Loading, and any other mode is the ERROR instance and casts to State.Error. A state of the
 * other type throws ClassCastException. Both modes draw the same gray, full-size, centered box.
 */
class SubcomposeImageContent(val mode: Int) :
    Function4<SubcomposeAsyncImageScope, Any, Composer, Int, Unit> {

    // Of changed, only bits 0, 1, 2 and 7 are read; the state argument is used only for the type
    // check.
    override fun invoke(subcomposeAsyncImageScope: SubcomposeAsyncImageScope, state: Any, composer: Composer, changed: Int) {
        val shape = RectangleShape
        when (mode) {
            0 -> {
                state as AsyncImagePainter.State.Loading
                // When bits 1 and 2 of changed are both clear, the caller gave no verdict on the
                // scope, so the composer is asked: 4 is added if it reports a change, 2 if not.
                // Otherwise changed is used as given.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(subcomposeAsyncImageScope)) 4 else 2)
                } else {
                    changed
                }
                // Nothing relevant changed: let the composer skip this group
                if ((dirty and 0x83) == 130 && (composer as ComposerImpl).canSkip()) {
                    // 0x83 masks bits 0, 1 and 7, and 130 means bits 1 and 7 are set with bit 0
                    // clear. Changed 128 with an unchanged scope gives 130 and may skip. Changed
                    // 129 gives 131 and always recomposes. Changed 0 gives 2 and recomposes. A
                    // changed scope adds 4, which leaves bit 1 clear, so no skip.
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1436656429)
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        baseModifier.fillMaxSize(),
                        Color.Gray,
                        shape
                    )
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = impl.materialize(backgroundModifier)
                    val factory = ComposeUiNodeCompanion.Constructor
                    // The applier has to be an Applier before the node is started; if not,
                    // throwInvalidApplier is called.
                    if (impl.applier !is Applier) {
                        RuntimeHelpers.throwInvalidApplier()
                    }
                    impl.startReusableNode()
                    // On first composition the node is built from factory; later compositions
                    // reuse the existing node, and the updateNode calls below write to whichever
                    // node is current.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(impl, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
                    RuntimeHelpers.updateNode(impl, localMap, ComposeUiNodeCompanion.SetCompositionLocalMap)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The key hash is only written on insertion or when it differs from the stored
                    // value.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositionHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(impl, materialized, ComposeUiNodeCompanion.SetModifier)
                    // endNode closes the node and endReplaceGroup closes the replace group from
                    // startReplaceGroup, in the reverse order they were opened.
                    impl.endNode()
                    impl.endReplaceGroup()
                }
            }
            else -> {
                // The error branch repeats the loading body step for step after a different cast,
                // so both emit identical nodes. A change to one body must be mirrored in the other
                // for both states to keep drawing the same box.
                state as AsyncImagePainter.State.Error
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(subcomposeAsyncImageScope)) 4 else 2)
                } else {
                    changed
                }
                // Nothing relevant changed: let the composer skip this group
                if ((dirty and 0x83) == 130 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1436656429)
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        baseModifier.fillMaxSize(),
                        Color.Gray,
                        shape
                    )
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = impl.materialize(backgroundModifier)
                    val factory = ComposeUiNodeCompanion.Constructor
                    if (impl.applier !is Applier) {
                        RuntimeHelpers.throwInvalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.updateNode(impl, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
                    RuntimeHelpers.updateNode(impl, localMap, ComposeUiNodeCompanion.SetCompositionLocalMap)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositionHelpers.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(impl, materialized, ComposeUiNodeCompanion.SetModifier)
                    // Closes in the same order as the loading branch: the node first, then the
                    // replace group.
                    impl.endNode()
                    impl.endReplaceGroup()
                }
            }
        }
        return Unit
    }

    // Both instances are created once, when the companion is initialized, and are then shared.
    // Callers pick the one that matches the state they render, because a mismatched state fails
    // the cast.
    companion object {
        @JvmField
        val LOADING = SubcomposeImageContent(0)

        @JvmField
        val ERROR = SubcomposeImageContent(1)
    }
}
