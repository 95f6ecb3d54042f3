/*
 * Builds the Compose UI for a saved-media library: an action banner row, clickable image and video
 * cells that take part in shared-element transitions, and the screen that hands a view model to a
 * top bar and a content slot. Each function works directly on ComposerImpl. It first derives
 * change flags from its parameters and skips its body when every input is unchanged and the
 * composer is skipping. Otherwise it emits layout nodes and remembered callbacks. It then
 * registers a restart block that calls the same function again with the original arguments.
 * Remembered values sit in replace groups, which must open and close in the same order on every
 * pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.library

import android.content.Context
import androidx.compose.ui.res.stringResource
import app.compose.shimmer
import compose.bridgeValue
import androidx.compose.foundation.layout.q
import runtime.*
import transition.SharedElements
import transition.rememberState
import ui.AndroidCompositionLocals_androidKt
import callbacks.CallbackInvoker
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import common.BannerRestart
import common.TextStyles
import composables.ComposableLambdas
import coil.decode.VideoFrameDecoder
import coil.transition.CrossfadeTransition
import decor.ModifierDecorations
import extensions.ComposeExtensions
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import groups.GroupEnds
import host.HostActivity
import imagecompose.AsyncImages
import imageloader.ComponentRegistry
import coil.ImageLoader
import layout.Arrangements
import layout.BoxPolicies
import layout.RowPolicies
import layout.RowScopeModifiers
import libraryscreen.LibraryContent
import libraryscreen.LibraryScreenRestart
import libraryscreen.LibrarySlots
import libraryscreen.LibraryTopBar
import libraryscreen.LibraryViewModel
import libraryscreen.MediaItemClick
import libraryscreen.MediaItemRestart
import material.Texts
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavHostController
import node.NodeSetters
import androidx.compose.ui.graphics.Brush
import request.ImageRequestBuilder
import runtime.Applier
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import screen.ScreenEffects
import shared.SharedHelpers
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import thumbnail.VideoThumbnails
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import androidx.lifecycle.viewmodel.CreationExtras

object MediaUi {

    // -------------------- Prompt / Action Banner --------------------

    @JvmStatic
    fun ShowActionPrompt(
        isVideo: Boolean,
        onClick: Function0<Unit>,
        composer: Composer?,
        changed: Int
    ) {
        // A null composer or one of another type fails here with a cast exception, before any
        // group is opened.
        val composerImpl = composer as ComposerImpl
        // This restart group must be closed by endRestartGroup below on both the skip path and the
        // compose path, or the slot table goes out of step.
        composerImpl.startRestartGroup(-324440186)
        // Change flags: the body is skipped when neither parameter changed
        val flags = if ((changed and 6) == 0) {
            (if (composerImpl.changedBoolean(isVideo)) 4 else 2) or changed
        } else {
            // When the caller already set bits 1-2 for isVideo, its verdict is kept and no
            // comparison with the stored value is made.
            changed
        }
        // onClick occupies bits 4-6 and is compared by identity: 32 means a different instance, 16
        // the same, and a caller-supplied value in 0x30 is kept.
        val dirty = if ((changed and 0x30) == 0) flags or (if (composerImpl.changedInstance(onClick)) 32 else 16) else flags
        // Example: isVideo unchanged gives 2 and onClick unchanged gives 16, so dirty is 18, 18
        // and 0x13 is 18, and the body is skipped; if isVideo changed, dirty is 20 and 20 and 0x13
        // is 16, so it recomposes.
        if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
            // Skipping leaves the nodes emitted on the previous pass in place.
            composerImpl.skipToGroupEnd()
        } else {
            // Sentinel that rememberedValue returns for a slot written for the first time; the
            // callback check below compares against it by identity.
            val empty = ComposerConstants.empty
            val base = BaseModifier.instance
            val fullWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            val baseColor = Color.White
            val bannerModifier = androidx.compose.foundation.layout.a_2.k(
                ModifierDecorations.border(
                    androidx.compose.foundation.a_2.b(fullWidth, baseColor, RectangleShape),
                    0.5f, null, 30
                ),
                16f, 14f
            )
            // Both rows use key 2000001377; they are told apart by position, because the button
            // row opens while the banner row's node is still open.
            composerImpl.startReplaceGroup(2000001377)
            val rowAlignment = Alignments.centerVertically
            // No gap between children, centred vertically; the title's weight and the button's own
            // width decide the split.
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(0f), rowAlignment, composerImpl, 48)
            // The key hash, local map and materialized modifier are read before startNode, so they
            // belong to this row's position in the tree.
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val rowModifier = ModifierMaterializer.materialize(composerImpl, bannerModifier)
            val factory = NodeSetters.factory
            // Computed once and reused for the button row's check.
            val hasApplier = composerImpl.applier is Applier
            if (!hasApplier) {
                // Invalid applier: invalidApplier is called, then a NullPointerException is
                // thrown, so composition of this banner stops.
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only changed properties are set.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            RuntimeHelpers.set(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            RuntimeHelpers.set(composerImpl, localMap, setLocalMap)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            // The hash is written only for a new node or when it differs from the stored one,
            // which avoids an update on every pass.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            RuntimeHelpers.set(composerImpl, rowModifier, setModifier)
            // The string lookup runs through bridgeValue with this composer so it is resolved
            // inside the current composition.
            val title = bridgeValue(composerImpl) { stringResource(2131951709) }
            val titleStyle = TextStyles.create(700, 18, composerImpl)
            // Weight 1.0f gives the title the width left after the button is measured, so a long
            // title never pushes the button off the row.
            val titleModifier = RowScopeModifiers.weight(base, 1.0f)
            Texts.text(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composerImpl, 0, 0, 65532
            )
            val spacing = 8f
            val buttonBase = com.facebook.appevents.n_2.K(base, spacing, composerImpl)
            // Fixed ARGB values used as the left and right ends of the button's horizontal
            // gradient.
            val startColor = Color(4285464831L)
            val endColor = Color(4278239231L)
            val gradientColors = arrayOf(startColor, endColor)
            val gradientModifier = androidx.compose.foundation.a_2.a(
                buttonBase,
                Brush.horizontalGradient(listOf(*gradientColors))
            )
            composerImpl.startReplaceGroup(-1780454761)
            // True only when onClick's slot reads 32 (a different instance), not 16 or a
            // caller-set static value.
            val onClickChanged = (dirty and 0x70) == 32
            var callback = composerImpl.rememberedValue()
            // The invoker is rebuilt when onClick changed or on first composition; otherwise the
            // same remembered object is reused, so the click modifier receives an identical
            // callback.
            if (onClickChanged || callback === empty) {
                callback = CallbackInvoker(onClick, 14)
                composerImpl.updateRememberedValue(callback)
            }
            val clickCallback = callback as Function0<*>
            // Closes the replace group opened for the remembered callback; it must end before the
            // button row's node group opens.
            composerImpl.end(false)
            // The click is bound to the gradient modifier before shimmer is chained, and the outer
            // call receives that whole chain.
            val buttonModifier = androidx.compose.foundation.layout.a_2.k(
                ComposeExtensions.onClick(gradientModifier, clickCallback, composerImpl).shimmer(800, 300),
                12f, spacing
            )
            composerImpl.startReplaceGroup(2000001377)
            // Unlike the outer row, the button's children are spaced 8 apart.
            val buttonPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), rowAlignment, composerImpl, 48)
            val buttonKeyHash = composerImpl.compoundKeyHash
            val buttonLocalMap = composerImpl.currentCompositionLocalMap()
            val buttonNodeModifier = ModifierMaterializer.materialize(composerImpl, buttonModifier)
            // Same applier result as the outer row, since both nodes are emitted by the same
            // composer.
            if (!hasApplier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.set(composerImpl, buttonPolicy, setMeasurePolicy)
            RuntimeHelpers.set(composerImpl, buttonLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != buttonKeyHash) {
                SharedHelpers.updateCompositeKeyHash(buttonKeyHash, composerImpl, buttonKeyHash, setCompositeKeyHash)
            }
            RuntimeHelpers.set(composerImpl, buttonNodeModifier, setModifier)
            com.facebook.internal.N_2.a(
                androidx.compose.foundation.layout.d_2.l(base, 20f), 2131231163, 0L, composerImpl, 6, 4
            )
            // The label changes with isVideo; the 384 flag marks the fixed colour argument as
            // static so it is never compared.
            Texts.text(
                bridgeValue(composerImpl) { stringResource(if (isVideo) 2131952196 else 2131951761) }, null, baseColor, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyles.create(700, 16, composerImpl), composerImpl, 384, 0, 65530
            )
            // Closes the open node and group levels of both rows in one call.
            GroupEnds.endNodes(composerImpl, true, false, true, false)
        }
        // Null when nothing in the body asked for a restart, in which case no restart block is
        // stored.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // Receives the caller's original changed bits, not dirty, so a restart recomputes the
            // flags from scratch.
            restartScope.updateBlock = BannerRestart(isVideo, onClick, changed, 1)
        }
    }

    // -------------------- Image Item --------------------

    @JvmStatic
    fun SharedTransitionScope.imageItem(
        image: SavedFile,
        animatedVisibilityScope: AnimatedVisibilityScope,
        onClick: (SavedFile) -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        // Four slots follow: the receiver in bits 1-3, image in 4-6, the animated visibility scope
        // in 7-9 and onClick in 10-12.
        composerImpl.startRestartGroup(-2110874431)
        // The receiver and image are compared by equality with changed, while the scope and
        // onClick are compared by identity with changedInstance.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(this)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(image)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(animatedVisibilityScope)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
        }
        // 1170 is 2 + 16 + 128 + 1024, meaning all four slots read same and bit 0 is clear; any
        // changed slot breaks the match.
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val localContext = AndroidCompositionLocals_androidKt.b
            // The local is read twice: once for resolving the file path and once for the request
            // builder.
            val context = composerImpl.consume(localContext) as Context
            val builder = ImageRequestBuilder(composerImpl.consume(localContext) as Context)
            builder.data = image.filePath(context)
            // Decodes to a fixed 500 by 500 pixel target whatever the cell's size, which bounds
            // the memory used per thumbnail.
            val size = Size(Dimension.Pixels(500), Dimension.Pixels(500))
            builder.sizeResolver = SizeResolver(size)
            builder.resolvedLifecycle = null
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            // Coil crossfade of 100 ms when the loaded image replaces the placeholder.
            builder.transitionFactory = CrossfadeTransition.Factory(100)
            val request = builder.build()
            // The tag uses an underscore while the shared-element key below uses a hyphen; the two
            // strings are not interchangeable.
            val imageModifier = ComposeExtensions.tagged(
                androidx.compose.foundation.layout.d_2.q(
                    androidx.compose.foundation.layout.d_2.d(BaseModifier.instance, 1.0f)
                ),
                "image_" + image.name,
                composerImpl
            )
            composerImpl.startReplaceGroup(1342379419)
            // The click callback captures both onClick and image, so it is rebuilt when either one
            // changed (bits 10-12 at 2048 or bits 4-6 at 32).
            val inputsChanged = ((dirty and 0x1c00) == 2048) or ((dirty and 0x70) == 32)
            var callback = composerImpl.rememberedValue()
            if (inputsChanged || callback === ComposerConstants.empty) {
                callback = MediaItemClick(onClick, image, 1)
                composerImpl.updateRememberedValue(callback)
            }
            val clickCallback = callback as Function0<*>
            composerImpl.end(false)
            val clickableModifier = ComposeExtensions.onClick(imageModifier, clickCallback, composerImpl)
            // Elements with the same key in the other visible scope animate between each other, so
            // two items with the same name would share one key.
            val key = "image-" + image.name
            val scopeImpl = this
            // The shared-element state is remembered under the key, so a renamed item gets fresh
            // state.
            val sharedModifier = SharedElements.sharedElement(
                scopeImpl, clickableModifier, scopeImpl.rememberState(key, composerImpl), animatedVisibilityScope
            )
            // Crop fills the cell and cuts off overflow instead of letterboxing.
            val contentScale = ContentScale.Crop
            val alignment = Alignments.center
            // Placeholder and error content come from fixed slots shared by every image cell.
            AsyncImages.show(
                request, sharedModifier, LibrarySlots.imagePlaceholder, LibrarySlots.imageError, alignment,
                contentScale, 1, composerImpl, 54, 111528
            )
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // Restart variant 1 pairs with this image function; videoItem passes 0 with the same
            // argument order.
            restartScope.updateBlock = MediaItemRestart(this, image, animatedVisibilityScope, onClick, changed, 1)
        }
    }

    /** imageItem called with its scope first, as the library grid's cells call it. */
    @JvmStatic
    @JvmName("imageItemOf")
    fun imageItem(scope: SharedTransitionScope, image: SavedFile, animatedVisibilityScope: AnimatedVisibilityScope, onClick: (Any?) -> Unit, composer: Composer?, changed: Int) =
        scope.imageItem(image, animatedVisibilityScope, onClick, composer, changed)

    // -------------------- Video Item --------------------

    @JvmStatic
    fun SharedTransitionScope.videoItem(
        item: SavedFile,
        animatedVisibilityScope: AnimatedVisibilityScope,
        onClick: (SavedFile) -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        // Uses the same four-slot flag layout and equality and identity checks as imageItem.
        composerImpl.startRestartGroup(1233540513)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(this)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(item)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(animatedVisibilityScope)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
        }
        // Same skip rule as imageItem: 1170 means all four slots read same.
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            val base = BaseModifier.instance
            val boxModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            composerImpl.startReplaceGroup(-2081929638)
            // Children are centred, and false leaves their minimum constraints unforced.
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val boxNodeModifier = ModifierMaterializer.materialize(composerImpl, boxModifier)
            val factory = NodeSetters.factory
            // Same applier check as the banner rows; on failure it throws before any node is
            // started.
            if (composerImpl.applier !is Applier) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.set(composerImpl, boxPolicy, NodeSetters.setMeasurePolicy)
            RuntimeHelpers.set(composerImpl, localMap, NodeSetters.setLocalMap)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
            }
            RuntimeHelpers.set(composerImpl, boxNodeModifier, NodeSetters.setModifier)
            // Image loader with a video frame decoder, built once and remembered
            composerImpl.startReplaceGroup(2020597027)
            // The loader is remembered without keys, so it is built once per slot and kept even if
            // context later changes.
            var loader = composerImpl.rememberedValue()
            val empty = ComposerConstants.empty
            if (loader === empty) {
                val loaderBuilder = imageloader.ImageLoaderBuilder(context)
                val interceptors = ArrayList<Any>()
                val mappers = ArrayList<Any>()
                val keyers = ArrayList<Any>()
                val fetcherFactories = ArrayList<Any>()
                val decoderFactories = ArrayList<Any>()
                // Only a video frame decoder factory is registered, so video files can be decoded
                // into a still image; the other component lists stay empty.
                decoderFactories.add(VideoFrameDecoder.Factory())
                loaderBuilder.components = ComponentRegistry(
                    ComposeExtensions.immutableCopy(interceptors),
                    ComposeExtensions.immutableCopy(mappers),
                    ComposeExtensions.immutableCopy(keyers),
                    ComposeExtensions.immutableCopy(fetcherFactories),
                    ComposeExtensions.immutableCopy(decoderFactories)
                )
                // The builder's components are immutable copies, so later changes to the local
                // lists would not affect the built loader.
                loader = loaderBuilder.build()
                composerImpl.updateRememberedValue(loader)
            }
            val imageLoader = loader as ImageLoader
            composerImpl.end(false)
            val videoFile = item.filePath(context)
            val contentScale = ContentScale.Crop
            val fillModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            composerImpl.startReplaceGroup(2020611265)
            // Same rebuild rule as imageItem: a changed item (32) or a changed onClick (2048)
            // creates a new invoker.
            val inputsChanged = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
            var callback = composerImpl.rememberedValue()
            if (inputsChanged || callback === empty) {
                callback = MediaItemClick(onClick, item, 0)
                composerImpl.updateRememberedValue(callback)
            }
            val clickCallback = callback as Function0<*>
            composerImpl.end(false)
            val clickableModifier = ComposeExtensions.onClick(fillModifier, clickCallback, composerImpl)
            // Keys use a "video-" prefix so a video and an image with the same name do not share a
            // transition.
            val key = "video-" + item.name
            val scopeImpl = this
            // The thumbnail receives both the click and the shared-element modifiers and is
            // cropped to fill the box.
            VideoThumbnails.frame(
                videoFile,
                imageLoader,
                SharedElements.sharedElement(
                    scopeImpl, clickableModifier, scopeImpl.rememberState(key, composerImpl), animatedVisibilityScope
                ),
                contentScale,
                composerImpl
            )
            com.facebook.internal.N_2.a(
                androidx.compose.foundation.layout.d_2.l(base, 64f), 2131231208, 0L, composerImpl, 6, 4
            )
            // end(true) closes the box node and end(false) the group opened with key -2081929638,
            // in reverse order of opening.
            composerImpl.end(true)
            composerImpl.end(false)
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // Restart variant 0 re-invokes this video function with the original arguments and
            // flags.
            restartScope.updateBlock = MediaItemRestart(this, item, animatedVisibilityScope, onClick, changed, 0)
        }
    }

    /** videoItem called with its scope first, as the library grid's cells call it. */
    @JvmStatic
    @JvmName("videoItemOf")
    fun videoItem(scope: SharedTransitionScope, item: SavedFile, animatedVisibilityScope: AnimatedVisibilityScope, onClick: (Any?) -> Unit, composer: Composer?, changed: Int) =
        scope.videoItem(item, animatedVisibilityScope, onClick, composer, changed)

    // -------------------- Top-level library screen --------------------

    @JvmStatic
    fun SharedTransitionScope.libraryScreen(
        navController: NavHostController,
        animatedVisibilityScope: AnimatedVisibilityScope,
        fileStyle: FileStyle,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(2101961634)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(this)) 4 else 2) or changed
        } else {
            changed
        }
        // navController is compared by identity and fileStyle by equality.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(navController)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(animatedVisibilityScope)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(fileStyle)) 2048 else 1024)
        }
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // Shifting by 3 moves navController's bits 4-6 into the first argument's slot (bits
            // 1-3); 0x1b0 marks the literal name and true as static.
            ScreenEffects.register(navController, "LibraryScreen", true, composerImpl, ((dirty shr 3) and 0xe) or 0x1b0)
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            // Composing this screen under a context that is not a HostActivity throws a
            // ClassCastException here.
            val activity = context as HostActivity
            // Two nested replaceable groups wrap the view model lookup and are closed in reverse
            // order right after it.
            composerImpl.startReplaceableGroup(1890788296)
            val scope = com.facebook.appevents.h_2.p(activity, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            // The activity's default creation extras are used when it provides a default factory;
            // otherwise an empty set is passed.
            val extras = if (activity is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                activity.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            val viewModel = com.facebook.appevents.n_2.W(
                LibraryViewModel::class.java, activity, scope, extras, composerImpl
            )
            composerImpl.end(false)
            composerImpl.end(false)
            // The lookup is cast to LibraryViewModel, so a different type here fails at once.
            val libraryViewModel = viewModel as LibraryViewModel
            // The top bar and content are passed as lambdas created under fixed keys; the content
            // lambda also captures the view model and both scopes.
            com.facebook.appevents.h_2.b(
                null,
                false,
                ComposableLambdas.remember(1500308982, LibraryTopBar(fileStyle, context, navController), composerImpl),
                LibrarySlots.slotContent,
                null,
                0L,
                null,
                ComposableLambdas.remember(
                    880309393,
                    LibraryContent(fileStyle, libraryViewModel, this, animatedVisibilityScope, context, navController),
                    composerImpl
                ),
                composerImpl,
                12586368,
                115
            )
        }
        // The restart block again receives the original changed bits, so every slot is re-derived
        // when the scope restarts.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock =
                LibraryScreenRestart(this, navController, animatedVisibilityScope, fileStyle, changed, 0)
        }
    }

}
