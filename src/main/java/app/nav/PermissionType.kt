/*
 * Each entry bundles one permission page's drawable, title and description resources; because the
 * enum is @Serializable, an entry is encoded by its name.
 */
package app.nav

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pridatra.gpscamera.R
import kotlinx.serialization.Serializable

/**
 * The pages of the permission screen, in page order: a page index is an entry's ordinal. Each page
 * shows its image, title and text.
 */
@Serializable
enum class PermissionType(
    @DrawableRes val drawable: Int,
    @StringRes val titleText: Int,
    @StringRes val descriptionText: Int,
) {
    /**
     * Declared first, so Location is page 0 and Camera page 1; reordering the entries swaps the
     * pages.
     */
    Location(R.drawable.ic_permission_location, R.string.permission_location_title, R.string.permission_location_description),
    Camera(R.drawable.ic_permission_camera, R.string.permission_camera_title, R.string.permission_camera_description),
}
