// Library copy (group (a), out of the build): Compose foundation (providedItem = LazyLayout SkippableItem)
// and kotlin-reflect (LazyJavaResolverContext helpers, ReflectClassStructure annotation reading),
// moved unchanged out of MediaUi.kt.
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
import coil.decode.VideoFrameDecoder
import coil.transition.CrossfadeTransition
import decor.ModifierDecorations
import deferred.DeferredComputation
import descriptors.Declaration
import extensions.ComposeExtensions
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import groups.GroupEnds
import host.HostActivity
import imagecompose.AsyncImages
import imageloader.ComponentRegistry
import coil.ImageLoader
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
import androidx.compose.ui.layout.ContentScale
import names.ClassIdentifier
import names.QualifiedName
import names.SimpleName
import androidx.navigation.NavHostController
import node.NodeSetters
import androidx.compose.ui.graphics.Brush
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
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import thumbnail.VideoThumbnails
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import typeparams.LazyTypeParameterResolver
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import androidx.lifecycle.viewmodel.CreationExtras
import java.lang.reflect.Method

/**
 * Groups static helpers of three kinds. One composable runs an item's content through a state
 * holder, a set of builders derives new resolver contexts from an existing one, and a reflection
 * reader walks a class's annotations and reports them to visitor callbacks.
 */
object MediaUi {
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
        // The nullable composer is cast to ComposerImpl, so a null or any other Composer type
        // fails here.
        val composerImpl = composer as ComposerImpl
        // This group start is paired with the endRestartGroup call below, on both the skip path
        // and the compose path.
        composerImpl.startRestartGroup(1439843069)
        // Each parameter has its own bit field in changed. When the caller left a field at zero,
        // the parameter is compared and marked different (4) or same (2). For example, changed 0
        // with an unchanged provider gives dirty 2.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(provider)) 4 else 2) or changed
        } else {
            changed
        }
        // The same rule repeats for stateHolder, index and key at higher bit positions: different
        // gives 32, 256 or 2048, and same gives 16, 128 or 1024.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(stateHolder)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // changedInt compares the primitive index without boxing it.
            dirty = dirty or (if (composerImpl.changedInt(index)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(key)) 2048 else 1024)
        }
        // Mask 0x493 keeps bit 0 and the same-bit of each parameter. The result equals 1170 only
        // when all four parameters are marked same and bit 0 is clear. For example, when nothing
        // changed, dirty is 2 + 16 + 128 + 1024 = 1170.
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            // Skipping keeps the previously composed output. The other branch wraps index, key and
            // provider in a remembered lambda and hands it, under the same key, to stateHolder,
            // which must be a SavedStateHolder there.
            composerImpl.skipToGroupEnd()
        } else {
            (stateHolder as SavedStateHolder).provide(
                key,
                ComposableLambdas.remember(980966366, ProvidedItemContent(index, key, provider), composerImpl),
                composerImpl,
                48
            )
        }
        // endRestartGroup may return null. Only a non-null scope gets an update block, and that
        // block is built from the same arguments and the incoming changed value rather than dirty.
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
        // The new context keeps the receiver's components object, and the receiver itself is not
        // modified.
        val components = this.components as ResolverComponents
        // A new lazy resolver is used when an owner declares its own type parameters. Otherwise
        // the parent's resolver is shared.
        val resolver: TypeParameterResolver = if (typeParameterOwner != null) {
            LazyTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
        } else {
            this.typeParameterResolver as TypeParameterResolver
        }
        // Each call builds a fresh context and a fresh lazy qualifier value, even when given the
        // same declaration.
        return ResolverContext(components, resolver, lazyQualifiers)
    }

    /**
     * Turns a Java class object into a class id plus an array depth, using the Kotlin name
     * wherever a mapping exists.
     */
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
                // Void.TYPE reports isPrimitive as true, and Java has no void arrays, so this
                // branch always returns depth 0.
                val unitName = BuiltinNames.unitName.toSafe()
                val parent = unitName.parent()
                val shortName = SharedHelpers.shortNameOf(parent, "parent(...)", unitName, "shortName(...)")
                val classId = ClassIdentifier(parent, shortName)
                return ClassLiteralValue(classId, arrayDimensions)
            }
            // The JVM primitive name, such as int, selects the primitive kind that supplies both
            // the plain type name and the array type name.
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
        // Reference classes, including the element classes left after array stripping, take their
        // id from reflection.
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
            // The extra qualifiers are built on first read from this context and the added
            // annotations, without thread synchronization.
            val lazyQualifiers = LazyValues.create(
                ThreadSafetyMode.NONE,
                DeferredComputation(13, context, additionalAnnotations)
            )
            // This is the receiver's own type parameter resolver, unlike in
            // withContainingDeclaration, which may create a new one.
            val resolver = context.typeParameterResolver as TypeParameterResolver
            context = ResolverContext(components, resolver, lazyQualifiers)
        }
        return context
    }

    // -------------------- Annotation reading --------------------

    @JvmStatic
    fun readClassAnnotations(klass: Class<*>, visitor: AnnotationVisitor) {
        // declaredAnnotations holds only annotations written on this class and retained at
        // runtime, not inherited ones.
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
        // The visitor receives the annotation type's class id together with a source that wraps
        // the annotation instance itself.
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
                // Java annotation elements cannot hold null, so the non-null assertion matches
                // values read from real annotations. Only IllegalAccessException skips an
                // argument; any other exception from invoke leaves this method.
                method.invoke(annotation)!!
            } catch (e: IllegalAccessException) {
                continue
            }
            // The element's method name is the argument name, for example value for a
            // single-element annotation.
            val name = SimpleName.identifier(method.name)
            // valueClass is a var because an enum constant with a body is replaced below by its
            // enclosing enum class.
            var valueClass: Class<*> = value.javaClass
            // Class values are checked first so they are reported as class literals rather than as
            // plain values.
            if (valueClass == Class::class.java) {
                visitor.visitClassLiteral(name, classLiteralValue(value as Class<*>))
                continue
            }
            // Values whose exact class is in the supported set go to visit unchanged. The
            // membership check compares exact classes, not subtypes.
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
                // The enum value is reported by its class id and constant name, so its ordinal
                // plays no part.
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
                // Recursion handles annotations nested to any depth. Each level has its own
                // visitor, which is ended inside the recursive call.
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
            // An empty array still gets visitArray and visitEnd, with no element calls in between.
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
                    // Each class element goes through classLiteralValue, so it gets the same array
                    // stripping and Kotlin mapping as a single class value.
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
                    // The remaining element types are passed to visit as they are, without the
                    // supported-type check used for single values.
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
