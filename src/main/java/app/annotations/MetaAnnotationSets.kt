/*
 * Builds two fixed lookups once, when the object is first used: an insertion-ordered set of
 * identifiers for six listed annotation names and a separate identifier for the repeatable
 * annotation, each made by splitting the name into its parent and short name. containsRepeatable
 * walks a class's annotations with a visitor that writes into a shared boolean ref.
 */
package app.annotations

import app.binary.BinaryClass
import app.jvm.AnnotationNames
import app.library.MediaUi
import app.names.ClassIdentifier
import app.support.DelegatingAdapter
import kotlin.jvm.internal.Ref

object MetaAnnotationSets {
    /**
     * getAnnotationNames hands out this same mutable instance, so any caller's change alters the
     * shared set.
     */
    val META_ANNOTATION_IDS: LinkedHashSet<ClassIdentifier> = LinkedHashSet()
    val REPEATABLE_ANNOTATION_ID: ClassIdentifier

    init {
        for (name in listOf(
            AnnotationNames.FIRST_LISTED_ANNOTATION,
            AnnotationNames.SECOND_LISTED_ANNOTATION,
            AnnotationNames.THIRD_LISTED_ANNOTATION,
            AnnotationNames.FOURTH_LISTED_ANNOTATION,
            AnnotationNames.FIFTH_LISTED_ANNOTATION,
            AnnotationNames.SIXTH_LISTED_ANNOTATION,
        )) {
            val parent = name.parent()
            META_ANNOTATION_IDS.add(ClassIdentifier(parent, name.shortName()))
        }

        val name2 = AnnotationNames.REPEATABLE_ANNOTATION
        val parent2 = name2.parent()
        REPEATABLE_ANNOTATION_ID = ClassIdentifier(parent2, name2.shortName())
    }

    @JvmStatic
    fun getAnnotationNames(): LinkedHashSet<ClassIdentifier> {
        return META_ANNOTATION_IDS
    }

    @JvmStatic
    fun containsRepeatable(klass: BinaryClass): Boolean {
        // BooleanRef starts false, so a class with no matching annotation yields false.
        val ref = Ref.BooleanRef()
        // The visitor sets the flag when it meets the repeatable annotation
        MediaUi.visitAnnotations(klass.jClass, DelegatingAdapter(ref, 15))
        return ref.element
    }
}
