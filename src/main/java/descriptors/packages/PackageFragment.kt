/*
 * Base class for package fragments: it builds its description from fqName and module, uses that
 * description as toString, and passes visitors to x along with the data.
 */
package descriptors.packages

import descriptors.packages.n_2

abstract class PackageFragment(module: nb.C_2, val fqName: Mb.c_2) :
    n_2(module, ob.g_2.a, fqName.g(), nb.U_2.a), nb.H_2 {
    val description = "package $fqName of $module"
    override fun f(): nb.U_2 = nb.U_2.a
    final override fun <R, D> i0(visitor: nb.n_2<R, D>, data: D): R = visitor.x(this, data)
    /**
     * Narrows the inherited l_4 result to nb.C_2 by casting.
     */
    final override fun l_4(): nb.C_2 = super.l_4() as nb.C_2
    override fun toString() = description
}
