/*
 * Defines a combined protected-and-package visibility that is public API. It ranks above the
 * private kinds, has no ordering against local visibility, and ranks below everything else. It
 * normalizes to ProtectedVisibility.
 */
package visibility

import descriptors.LocalVisibility
import descriptors.PrivateToThisVisibility
import descriptors.PrivateVisibility
import descriptors.ProtectedVisibility
import descriptors.Visibility

class ProtectedAndPackageVisibility(name: String, isPublicAPI: Boolean) : Visibility(name, isPublicAPI) {

    companion object {
        @JvmField val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", isPublicAPI = true)

    }

    override fun compareTo(visibility: Visibility): Int? {
        // The self-match uses == rather than identity, so equals decides whether another instance
        // counts as the same visibility.
        if (this == visibility) return 0
        return when {
            // null marks local visibility as incomparable, whereas PackageVisibility returns -1
            // for it.
            visibility === LocalVisibility -> null
            visibility === PrivateVisibility -> 1
            visibility === PrivateToThisVisibility -> 1
            else -> -1
        }
    }

    override fun getInternalDisplayName() = "protected/*protected and package*/"

    override fun normalize() = ProtectedVisibility
}
