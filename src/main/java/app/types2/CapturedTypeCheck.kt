/*
 * Tests whether a type's constructor is captured; a null type throws.
 */
package app.types2

import app.inference.CapturedConstructor
import app.types.ResolvedType

object CapturedTypeCheck : (ResolvedType?) -> Boolean {
    override fun invoke(type: ResolvedType?): Boolean {
        return type!!.typeConstructor() is CapturedConstructor
    }
}
