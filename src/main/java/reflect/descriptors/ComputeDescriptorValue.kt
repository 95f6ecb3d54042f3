/*
 * Computes one of two values for `owner`, chosen by caseIndex. Case 0 gives all contributed
 * descriptors with no kind or name filtering, and any other index gives the supertypes of the
 * owner's class descriptor.
 */
package reflect.descriptors

import scopes.KindFilter
import scopes.NameFilters
import types.ClassTypeConstructor
import types.ReportEvent

class ComputeDescriptorValue(val owner: LoadTextCallback, val caseIndex: Int) : () -> Any {

    override fun invoke(): Any =
        when (caseIndex) {
            0 -> {
                owner.contributedDescriptors(KindFilter.ALL, NameFilters.ALL_NAMES)
            }

            else -> {
                val classDescriptor = owner.classDescriptor
                ((classDescriptor.typeConstructor() as ClassTypeConstructor) as ReportEvent).supertypes
            }
        }
}
