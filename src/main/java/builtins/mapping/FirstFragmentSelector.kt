/*
 * Picks the first BuiltInsFragment among a module's package fragments. The capability must be
 * present and hold at least one such fragment, or the cast or first() throws.
 */
package builtins.mapping

import descriptors.BuiltInsFragment
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.packages.PackageFragmentsHolder

object FirstFragmentSelector : Function1<ModuleDescriptor, BuiltInsFragment> {
    override fun invoke(module: ModuleDescriptor): BuiltInsFragment =
        (module.getCapability(BuiltInsModuleKeys.PACKAGE_FRAGMENTS) as PackageFragmentsHolder<PackageFragmentDescriptor>).packageFragments.filterIsInstance<BuiltInsFragment>().first()
}
