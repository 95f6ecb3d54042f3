package app.library

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import annotationmodel.AnnotationSet
import binary.AnnotationArgumentVisitor
import binary.AnnotationVisitor
import builtins.BuiltinNames
import callbacks.CallbackInvoker
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.domain.model.file.SavedFile
import common.BannerRestart
import common.TextStyles
import composables.ComposableLambdas
import computations.ContextComputation
import constants.ClassLiteralValue
import crossfade.CrossfadeTransitionFactory
import decoder.VideoFrameDecoderFactory
import decor.ModifierDecorations
import deferred.DeferredComputation
import descriptors.Declaration
import extensions.ComposeExtensions
import graphics.ColorValue
import graphics.GraphicsDefaults
import groups.GroupEnds
import host.HostActivity
import imagecompose.AsyncImages
import imageloader.ComponentRegistry
import imageloader.ImageLoader
import javaresolve.ResolverContext
import javastructure.TypeParameterOwner
import jvmmapping.ClassMappings
import jvmtypes.JvmPrimitive
import layout.Arrangements
import layout.BoxPolicies
import layout.RowPolicies
import layout.RowScopeModifiers
import lazylayout.ProvidedItemContent
import lazyvalues.LazyValues
import lazyvalues.ThreadSafetyMode
import libraryscreen.LibraryContent
import libraryscreen.LibraryScreenRestart
import libraryscreen.LibrarySlots
import libraryscreen.LibraryTopBar
import libraryscreen.LibraryViewModel
import libraryscreen.MediaItemClick
import libraryscreen.MediaItemRestart
import mapping.ClassMapping
import material.ProvidedItemRestart
import material.Texts
import measure.ContentScales
import names.ClassIdentifier
import names.QualifiedName
import names.SimpleName
import navigation.Navigator
import node.NodeSetters
import paint.Brushes
import reflectsource.AnnotationSource
import reflectsource.SupportedArgumentTypes
import reflectutil.ReflectClasses
import request.ImageRequestBuilder
import resolution.ResolverComponents
import resolution.TypeParameterResolver
import runtime.Applier
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import saveable.SavedStateHolder
import screen.ScreenEffects
import shared.SharedHelpers
import size.FixedSizeResolver
import size.PixelDimension
import size.Size
import strings.Strings
import thumbnail.VideoThumbnails
import transition.SharedScope
import transition.SharedScopeImpl
import transition.VisibilityScope
import typeparams.LazyTypeParameterResolver
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import viewmodel.EmptyViewModelExtras
import java.lang.reflect.Method

object MediaUi {

    // -------------------- Prompt / Action Banner --------------------

    @JvmStatic
    fun ShowActionPrompt(
        isVideo: Boolean,
        onClick: Function0<Unit>,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-324440186)
        // Change flags: the body is skipped when neither parameter changed
        val flags = if ((changed and 6) == 0) {
            (if (composerImpl.changedBoolean(isVideo)) 4 else 2) or changed
        } else {
            changed
        }
        val dirty = if ((changed and 0x30) == 0) flags or (if (composerImpl.changedInstance(onClick)) 32 else 16) else flags
        // Each parameter has a three-bit slot: bits 1-2 for isVideo, bits 4-5 for onClick, and bit
        // 0 forces a run. 0x13 == 18 only when both slots read 2 or 16 ("same") and bit 0 is
        // clear, so the body is skipped only if nothing changed and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val empty = ComposerConstants.empty
            val base = BaseModifier.instance
            val fullWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            val baseColor = ColorValue.base
            val bannerModifier = androidx.compose.foundation.layout.a_2.k(
                ModifierDecorations.border(
                    androidx.compose.foundation.a_2.b(fullWidth, baseColor, GraphicsDefaults.rectangleShape),
                    0.5f, null, 30
                ),
                16f, 14f
            )
            composerImpl.startReplaceGroup(2000001377)
            val rowAlignment = Alignments.centerVertically
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(0f), rowAlignment, composerImpl, 48)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val rowModifier = ModifierMaterializer.materialize(composerImpl, bannerModifier)
            val factory = NodeSetters.factory
            val hasApplier = composerImpl.applier is Applier
            if (!hasApplier) {
                // Composition stops here when the applier is not the expected type. If
                // invalidApplier returns, the throw still ends it.
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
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
            // The key hash is written when the node is created, or when it differs from the stored
            // value. Skipping this on reuse would leave a node keyed to an old position.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                SharedHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            RuntimeHelpers.set(composerImpl, rowModifier, setModifier)
            val title = StringResources.get(2131951709, composerImpl)
            val titleStyle = TextStyles.create(700, 18, composerImpl)
            // Weight 1 gives the title all width left over after the button.
            val titleModifier = RowScopeModifiers.weight(base, 1.0f)
            Texts.text(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composerImpl, 0, 0, 65532
            )
            val spacing = 8f
            val buttonBase = com.facebook.appevents.n_2.K(base, spacing, composerImpl)
            val startColor = GraphicsDefaults.color(4285464831L)
            val endColor = GraphicsDefaults.color(4278239231L)
            val gradientColors = arrayOf(ColorValue(startColor), ColorValue(endColor))
            val gradientModifier = androidx.compose.foundation.a_2.a(
                buttonBase,
                Brushes.gradient(kotlin.collections.w_2.listOf(gradientColors))
            )
            composerImpl.startReplaceGroup(-1780454761)
            // Rebuilds the callback only when onClick reported "different" or the slot is still
            // empty. A stale callback would keep calling an old onClick.
            val onClickChanged = (dirty and 0x70) == 32
            var callback = composerImpl.rememberedValue()
            if (onClickChanged || callback === empty) {
                callback = CallbackInvoker(onClick, 14)
                composerImpl.updateRememberedValue(callback)
            }
            val clickCallback = callback as Function0<*>
            composerImpl.end(false)
            val buttonModifier = androidx.compose.foundation.layout.a_2.k(
                AnimatedModifiers.animated(
                    ComposeExtensions.onClick(gradientModifier, clickCallback, composerImpl),
                    800, 300, 1
                ),
                12f, spacing
            )
            composerImpl.startReplaceGroup(2000001377)
            val buttonPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), rowAlignment, composerImpl, 48)
            val buttonKeyHash = composerImpl.compoundKeyHash
            val buttonLocalMap = composerImpl.currentCompositionLocalMap()
            val buttonNodeModifier = ModifierMaterializer.materialize(composerImpl, buttonModifier)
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
            // The button label is chosen by isVideo.
            Texts.text(
                StringResources.get(if (isVideo) 2131952196 else 2131951761, composerImpl), null, baseColor, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyles.create(700, 16, composerImpl), composerImpl, 384, 0, 65530
            )
            GroupEnds.endNodes(composerImpl, true, false, true, false)
        }
        // Null when nothing in the body can invalidate it. Otherwise the block re-invokes this
        // function with the original changed flags, not dirty.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = BannerRestart(isVideo, onClick, changed, 1)
        }
    }

    // -------------------- Image Item --------------------

    @JvmStatic
    fun SharedScope.imageItem(
        image: SavedFile,
        animatedVisibilityScope: VisibilityScope,
        onClick: (SavedFile) -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-2110874431)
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
        // 0x493 masks the low "different/same" bits of the four parameter slots plus bit 0. 1170
        // is 0x492, which is 2 + 16 + 128 + 1024: all four report "same" and no forced run. Any 4,
        // 32, 256 or 2048 bit makes the body run.
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val localContext = AndroidCompositionLocals_androidKt.b
            val context = composerImpl.consume(localContext) as Context
            val builder = ImageRequestBuilder(composerImpl.consume(localContext) as Context)
            builder.data = image.filePath(context)
            // Requests a fixed 500x500 pixel decode, so the thumbnail size does not depend on the
            // measured layout size.
            val size = Size(PixelDimension(500), PixelDimension(500))
            builder.sizeResolver = FixedSizeResolver(size)
            // These resolved values are cleared after the size resolver is set, so build() does
            // not reuse values tied to an earlier resolver.
            builder.resolvedLifecycle = null
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            builder.transitionFactory = CrossfadeTransitionFactory(100)
            val request = builder.build()
            val imageModifier = ComposeExtensions.tagged(
                androidx.compose.foundation.layout.d_2.q(
                    androidx.compose.foundation.layout.d_2.d(BaseModifier.instance, 1.0f)
                ),
                "image_" + image.name,
                composerImpl
            )
            composerImpl.startReplaceGroup(1342379419)
            // The click lambda is rebuilt if onClick (0x1c00 == 2048) or image (0x70 == 32)
            // reported "different", or if nothing is stored yet. Otherwise the remembered instance
            // is reused, so the click modifier sees an equal callback across recompositions.
            val inputsChanged = ((dirty and 0x1c00) == 2048) or ((dirty and 0x70) == 32)
            var callback = composerImpl.rememberedValue()
            if (inputsChanged || callback === ComposerConstants.empty) {
                callback = MediaItemClick(onClick, image, 1)
                composerImpl.updateRememberedValue(callback)
            }
            val clickCallback = callback as Function0<*>
            composerImpl.end(false)
            val clickableModifier = ComposeExtensions.onClick(imageModifier, clickCallback, composerImpl)
            // The shared-element key depends only on the file name, so two items with equal names
            // share one key. The tag uses "image_" while this key uses "image-".
            val key = Strings.concat("image-", image.name)
            val scopeImpl = this as SharedScopeImpl
            val sharedModifier = SharedScope.sharedElement(
                scopeImpl, clickableModifier, scopeImpl.rememberState(key, composerImpl), animatedVisibilityScope
            )
            val contentScale = ContentScales.crop
            val alignment = Alignments.center
            AsyncImages.show(
                request, sharedModifier, LibrarySlots.imagePlaceholder, LibrarySlots.imageError, alignment,
                contentScale, 1, composerImpl, 54, 111528
            )
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = MediaItemRestart(this, image, animatedVisibilityScope, onClick, changed, 1)
        }
    }

    // -------------------- Video Item --------------------

    @JvmStatic
    fun SharedScope.videoItem(
        item: SavedFile,
        animatedVisibilityScope: VisibilityScope,
        onClick: (SavedFile) -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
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
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            val base = BaseModifier.instance
            val boxModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            composerImpl.startReplaceGroup(-2081929638)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val boxNodeModifier = ModifierMaterializer.materialize(composerImpl, boxModifier)
            val factory = NodeSetters.factory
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
            var loader = composerImpl.rememberedValue()
            val empty = ComposerConstants.empty
            // The loader is built once per composition slot and is not keyed on context, so a
            // later context change keeps the first loader. The only custom component is the video
            // frame decoder, and every other list stays empty.
            if (loader === empty) {
                val loaderBuilder = com.google.firebase.messaging.t_2(context)
                val interceptors = ArrayList<Any>()
                val mappers = ArrayList<Any>()
                val keyers = ArrayList<Any>()
                val fetcherFactories = ArrayList<Any>()
                val decoderFactories = ArrayList<Any>()
                decoderFactories.add(VideoFrameDecoderFactory())
                loaderBuilder.d = ComponentRegistry(
                    ComposeExtensions.immutableCopy(interceptors),
                    ComposeExtensions.immutableCopy(mappers),
                    ComposeExtensions.immutableCopy(keyers),
                    ComposeExtensions.immutableCopy(fetcherFactories),
                    ComposeExtensions.immutableCopy(decoderFactories)
                )
                loader = loaderBuilder.e()
                composerImpl.updateRememberedValue(loader)
            }
            val imageLoader = loader as ImageLoader
            composerImpl.end(false)
            val videoFile = item.filePath(context)
            val contentScale = ContentScales.crop
            val fillModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            composerImpl.startReplaceGroup(2020611265)
            // Same rule as in imageItem: item or onClick changing invalidates the remembered click
            // lambda.
            val inputsChanged = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
            var callback = composerImpl.rememberedValue()
            if (inputsChanged || callback === empty) {
                callback = MediaItemClick(onClick, item, 0)
                composerImpl.updateRememberedValue(callback)
            }
            val clickCallback = callback as Function0<*>
            composerImpl.end(false)
            val clickableModifier = ComposeExtensions.onClick(fillModifier, clickCallback, composerImpl)
            // Uses a "video-" prefix, so a video and an image with the same name get different
            // shared-element keys.
            val key = Strings.concat("video-", item.name)
            val scopeImpl = this as SharedScopeImpl
            VideoThumbnails.frame(
                videoFile,
                imageLoader,
                SharedScope.sharedElement(
                    scopeImpl, clickableModifier, scopeImpl.rememberState(key, composerImpl), animatedVisibilityScope
                ),
                contentScale,
                composerImpl
            )
            com.facebook.internal.N_2.a(
                androidx.compose.foundation.layout.d_2.l(base, 64f), 2131231208, 0L, composerImpl, 6, 4
            )
            // Closes the box node (true) and then the replace group opened before it (false). The
            // order must mirror startReplaceGroup and then startNode.
            composerImpl.end(true)
            composerImpl.end(false)
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = MediaItemRestart(this, item, animatedVisibilityScope, onClick, changed, 0)
        }
    }

    // -------------------- Top-level library screen --------------------

    @JvmStatic
    fun SharedScope.libraryScreen(
        navController: Navigator,
        animatedVisibilityScope: VisibilityScope,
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
            // Moves navController's slot from bits 4-6 down to bits 1-3. For example, 32
            // ("different") becomes (32 shr 3) and 0xe = 4. 0x1b0 sets slots 1 and 2 to 0b011
            // because "LibraryScreen" and true are constants.
            ScreenEffects.register(navController, "LibraryScreen", true, composerImpl, ((dirty shr 3) and 0xe) or 0x1b0)
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            // The context must be a HostActivity, otherwise this cast throws.
            val activity = context as HostActivity
            composerImpl.startReplaceableGroup(1890788296)
            val scope = com.facebook.appevents.h_2.p(activity, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            // Uses the activity's default creation extras when it provides them, and an empty set
            // otherwise.
            val extras = if (activity is androidx.lifecycle.j) {
                activity.defaultViewModelCreationExtras
            } else {
                EmptyViewModelExtras.instance
            }
            val viewModel = com.facebook.appevents.n_2.W(
                LibraryViewModel::class.java, activity, scope, extras, composerImpl
            )
            composerImpl.end(false)
            composerImpl.end(false)
            val libraryViewModel = viewModel as LibraryViewModel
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
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock =
                LibraryScreenRestart(this, navController, animatedVisibilityScope, fileStyle, changed, 0)
        }
    }

    // -------------------- Item with saved state --------------------

    @JvmStatic
    fun providedItem(
        provider: ItemProvider,
        stateHolder: Any?,
        index: Int,
        key: Any?,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1439843069)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(provider)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(stateHolder)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInt(index)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(key)) 2048 else 1024)
        }
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            (stateHolder as SavedStateHolder).provide(
                key,
                ComposableLambdas.remember(980966366, ProvidedItemContent(index, key, provider), composerImpl),
                composerImpl,
                48
            )
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = ProvidedItemRestart(provider, stateHolder, index, key, changed)
        }
    }

    // -------------------- Resolver contexts --------------------

    @JvmStatic
    fun ResolverContext.withContainingDeclaration(
        containingDeclaration: Declaration,
        typeParameterOwner: TypeParameterOwner? = null
    ): ResolverContext {
        // Computed on first read with no synchronization (NONE), so the returned context must not
        // be read from several threads before that value is built.
        val lazyQualifiers = LazyValues.create(
            ThreadSafetyMode.NONE,
            ContextComputation(6, this, containingDeclaration)
        )
        val components = this.components as ResolverComponents
        // A new lazy resolver is used when an owner declares its own type parameters. Otherwise
        // the parent's resolver is shared.
        val resolver: TypeParameterResolver = if (typeParameterOwner != null) {
            LazyTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
        } else {
            this.typeParameterResolver as TypeParameterResolver
        }
        return ResolverContext(components, resolver, lazyQualifiers)
    }

    @JvmStatic
    fun classLiteralValue(klass: Class<*>): ClassLiteralValue {
        // Strip array dimensions down to the element class
        var elementClass: Class<*> = klass
        var arrayDimensions = 0
        // Strips every array level and counts it. For example, String[][] gives String with 2
        // dimensions.
        while (elementClass.isArray) {
            arrayDimensions++
            elementClass = elementClass.componentType
        }
        if (elementClass.isPrimitive) {
            // void maps to the Unit class id.
            if (elementClass == Void.TYPE) {
                val unitName = BuiltinNames.unitName.toSafe()
                val parent = unitName.parent()
                val shortName = SharedHelpers.shortNameOf(parent, "parent(...)", unitName, "shortName(...)")
                val classId = ClassIdentifier(parent, shortName)
                return ClassLiteralValue(classId, arrayDimensions)
            }
            val primitiveKind = JvmPrimitive.byName(elementClass.name).primitiveType
            // The innermost primitive array level is folded into the primitive array type. For
            // example, int[][] gives IntArray with 1 dimension, and int[] gives IntArray with 0.
            if (arrayDimensions > 0) {
                val arrayName = primitiveKind.arrayTypeName.value as QualifiedName
                val parent = arrayName.parent()
                val shortName = SharedHelpers.shortNameOf(parent, "parent(...)", arrayName, "shortName(...)")
                val classId = ClassIdentifier(parent, shortName)
                arrayDimensions--
                return ClassLiteralValue(classId, arrayDimensions)
            }
            // A bare primitive maps to its Kotlin type with 0 dimensions, for example int to Int.
            val typeName = primitiveKind.typeName.value as QualifiedName
            val parent = typeName.parent()
            val shortName = SharedHelpers.shortNameOf(parent, "parent(...)", typeName, "shortName(...)")
            val classId = ClassIdentifier(parent, shortName)
            return ClassLiteralValue(classId, arrayDimensions)
        }
        val classId = ReflectClasses.classId(elementClass)
        val fqName = classId.asQualifiedName()
        // A Java class with a Kotlin counterpart is replaced by it, for example java.lang.String
        // to kotlin.String. Classes without a mapping keep their own id.
        val mapped = ClassMapping.javaToKotlin.get(fqName.toUnsafe()) as ClassIdentifier?
        val resultId = if (mapped != null) mapped else classId
        return ClassLiteralValue(resultId, arrayDimensions)
    }

    @JvmStatic
    fun ResolverContext.copyWithAnnotations(additionalAnnotations: AnnotationSet): ResolverContext {
        var context = this
        // Empty annotations return this same instance. Otherwise the new context shares the
        // components and resolver and adds the annotations lazily.
        if (!additionalAnnotations.isEmpty()) {
            val components = context.components as ResolverComponents
            val lazyQualifiers = LazyValues.create(
                ThreadSafetyMode.NONE,
                DeferredComputation(13, context, additionalAnnotations)
            )
            val resolver = context.typeParameterResolver as TypeParameterResolver
            context = ResolverContext(components, resolver, lazyQualifiers)
        }
        return context
    }

    // -------------------- Annotation reading --------------------

    @JvmStatic
    fun readClassAnnotations(klass: Class<*>, visitor: AnnotationVisitor) {
        val iterator = kotlin.jvm.internal.O_2.e(klass.declaredAnnotations)
        while (iterator.hasNext()) {
            val annotation = iterator.next() as Annotation
            readAnnotation(visitor, annotation)
        }
        // Called exactly once, after all annotations, even when the class has none.
        visitor.visitEnd()
    }

    @JvmStatic
    fun readAnnotation(visitor: AnnotationVisitor, annotation: Annotation) {
        val annotationType: Class<*> = ClassMappings.javaClassOf(ClassMappings.annotationClassOf(annotation))
        val argumentVisitor = visitor.visitAnnotation(ReflectClasses.classId(annotationType), AnnotationSource(annotation))
        // A null visitor means the caller does not want this annotation's arguments, so none are
        // read.
        if (argumentVisitor != null) {
            readAnnotationArguments(argumentVisitor, annotation, annotationType)
        }
    }

    @JvmStatic
    fun readAnnotationArguments(visitor: AnnotationArgumentVisitor, annotation: Annotation, annotationType: Class<*>) {
        // An annotation type's declared methods are its elements, so each call reads one argument
        // value.
        val iterator = kotlin.jvm.internal.O_2.e(annotationType.declaredMethods)
        while (iterator.hasNext()) {
            val method = iterator.next() as Method
            // Accessors that cannot be invoked are skipped
            val value: Any = try {
                method.invoke(annotation)!!
            } catch (e: IllegalAccessException) {
                continue
            }
            val name = SimpleName.identifier(method.name)
            var valueClass: Class<*> = value.javaClass
            // Class values are checked first so they are reported as class literals rather than as
            // plain values.
            if (valueClass == Class::class.java) {
                visitor.visitClassLiteral(name, classLiteralValue(value as Class<*>))
                continue
            }
            if (SupportedArgumentTypes.classes.contains(valueClass)) {
                visitor.visit(name, value)
                continue
            }
            if (ReflectClasses.isEnumType(valueClass)) {
                // An enum constant with its own body is an anonymous subclass whose isEnum is
                // false. Its enclosing class is the enum type.
                if (!valueClass.isEnum) {
                    valueClass = valueClass.enclosingClass!!
                }
                val enumClassId = ReflectClasses.classId(valueClass)
                val entryName = SimpleName.identifier((value as Enum<*>).name)
                visitor.visitEnum(name, enumClassId, entryName)
                continue
            }
            if (Annotation::class.java.isAssignableFrom(valueClass)) {
                val interfaces = valueClass.interfaces
                // Nested annotation values are proxies, and their first interface is the
                // annotation type.
                val nestedType = kotlin.collections.u_2.L(interfaces) as Class<*>
                // A null visitor skips this nested annotation but keeps reading the remaining
                // arguments.
                val nestedVisitor = visitor.visitAnnotation(ReflectClasses.classId(nestedType), name) ?: continue
                readAnnotationArguments(nestedVisitor, value as Annotation, nestedType)
                continue
            }
            // Any other non-array value type is rejected, which ends reading of the whole
            // annotation.
            if (!valueClass.isArray) {
                throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
            }
            // A null array visitor skips the whole array.
            val arrayVisitor = visitor.visitArray(name) ?: continue
            val componentType = valueClass.componentType
            // The declared component type decides how every element is visited. Enum arrays use
            // the declared enum type, so per-constant subclasses need no special case.
            if (componentType.isEnum) {
                val enumClassId = ReflectClasses.classId(componentType)
                for (element in value as Array<*>) {
                    val entryName = SimpleName.identifier((element as Enum<*>).name)
                    arrayVisitor.visitEnum(enumClassId, entryName)
                }
            } else if (componentType == Class::class.java) {
                for (element in value as Array<*>) {
                    arrayVisitor.visitClassLiteral(classLiteralValue(element as Class<*>))
                }
            } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                for (element in value as Array<*>) {
                    // Each element gets its own visitor, and a null one skips only that element.
                    val nestedVisitor = arrayVisitor.visitAnnotation(ReflectClasses.classId(componentType))
                    if (nestedVisitor != null) {
                        readAnnotationArguments(nestedVisitor, element as Annotation, componentType)
                    }
                }
            } else {
                for (element in value as Array<*>) {
                    arrayVisitor.visit(element)
                }
            }
            // Closes this array before the next argument is read.
            arrayVisitor.visitEnd()
        }
        // Ends this annotation's arguments once, even when every argument was skipped.
        visitor.visitEnd()
    }
}
