/*
 * A type substitution that replaces captured constructors with their projection and returns null
 * for every other key.
 */
package app.types2

import app.inference.CapturedConstructor
import app.types.ProjectionVariance
import app.types.ReportEvent
import app.types.ResultDispatch
import app.types.TypeProjectionValue
import app.types.TypeSubstitutionBase

class CapturedTypeSubstitution : TypeSubstitutionBase() {
    override fun getReplacement(key: ReportEvent): ResultDispatch? {
        // Any key that is not a CapturedConstructor gets null here.
        if (key !is CapturedConstructor) return null
        // A star projection is replaced by an out-projection of the same type
        return if (key.projection.isStarProjection()) {
            TypeProjectionValue(key.projection.type, ProjectionVariance.OUT_VARIANCE)
        } else {
            // A non-star projection is returned as is, keeping its own variance.
            key.projection
        }
    }
}
