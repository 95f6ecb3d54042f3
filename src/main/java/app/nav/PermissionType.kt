package app.nav

import kotlinx.serialization.Serializable

/**
 * The pages of the permission screen, in page order: a page index is an entry's ordinal.
 */
@Serializable
enum class PermissionType {
    Location,
    Camera,
}
