/*
 * Defines a package visibility that ranks above both private kinds and below every other
 * visibility. It normalizes to ProtectedVisibility and displays as public with a package marker.
 */
package visibility

import descriptors.PrivateToThisVisibility
import descriptors.PrivateVisibility
import descriptors.ProtectedVisibility
import descriptors.Visibility

class PackageVisibility(name: String, isPublicAPI: Boolean) : Visibility(name, isPublicAPI) {

    companion object {
        @JvmField val PACKAGE = PackageVisibility("package", isPublicAPI = false)
    }

    override fun compareTo(visibility: Visibility): Int? {
        // Only the identical singleton counts as equal. Any other visibility except the two
        // private kinds, including local visibility, returns -1.
        if (this === visibility) return 0
        return when {
            visibility === PrivateVisibility -> 1
            visibility === PrivateToThisVisibility -> 1
            else -> -1
        }
    }

    override fun getInternalDisplayName() = "public/*package*/"

    override fun normalize() = ProtectedVisibility
}
