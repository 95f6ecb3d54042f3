/*
 * Holds a NullabilityQualifier with a boolean flag; equality compares both.
 */
package app.types

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean,
)
