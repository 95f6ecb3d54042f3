/*
 * Groups one Java class id with its read-only and mutable Kotlin class ids.
 */
package builtins.mapping

import names.ClassId

internal data class PlatformMutabilityMapping(
    val javaClass: ClassId,
    val kotlinReadOnly: ClassId,
    val kotlinMutable: ClassId
)
