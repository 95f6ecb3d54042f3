/*
 * Wraps a D_2 delegate, and builds such a wrapper only when e0_2.f holds for the type. Attribute
 * changes and delegate swaps rewrap the result. M_3(true) drops the wrapper.
 */
package app.types

import P4.d_2
import dc.D_2
import dc.L_2
import dc.c_2
import dc.e0_2
import dc.g0_2
import dc.n_2
import dc.q_2
import dc.t_2
import dc.z

class DefinitelyNotNullType(val delegate: D_2) :
    q_2(),
    n_2 {
    override fun k(): Boolean {
        return true
    }

    /**
     * True gives delegate.M_3(true), no longer wrapped; false returns this unchanged.
     */
    override fun M_3(newNullability: Boolean): D_2 {
        return if (newNullability) {
            delegate.M_3(true)
        } else {
            this
        }
    }

    override fun K(newAttributes: L_2): g0_2 {
        return DefinitelyNotNullType(delegate.N_3(newAttributes))
    }

    override fun N_3(newAttributes: L_2): D_2 {
        return DefinitelyNotNullType(delegate.N_3(newAttributes))
    }

    override fun U(): D_2 {
        return delegate
    }

    override fun v(): Boolean {
        return false
    }

    override fun f0(delegate: D_2): q_2 {
        return DefinitelyNotNullType(delegate)
    }

    override fun g(replacement: z): g0_2 {
        val unwrapped = replacement.x()
        // The replacement is wrapped when either e0_2 check holds. Then a D_2 goes through
        // makeDefinitelyNotNull, a t_2 is rebuilt from its wrapped c and d parts, and any other
        // kind throws.
        if (!e0_2.f(unwrapped) && !e0_2.e(unwrapped)) {
            return unwrapped
        }
        return when (unwrapped) {
            is D_2 -> makeDefinitelyNotNull(unwrapped)

            is t_2 -> c_2.y(
                d_2.x(
                    makeDefinitelyNotNull(unwrapped.c),
                    makeDefinitelyNotNull(unwrapped.d)
                ),
                c_2.f(unwrapped)
            )

            else -> throw IllegalStateException("Incorrect type: $unwrapped".toString())

        }
    }

    companion object {
        @JvmStatic
        fun makeDefinitelyNotNull(type: D_2): D_2 {
            // M_3(false) always runs; only types passing e0_2.f get the extra wrapper.
            val asNotNullable: D_2 = type.M_3(false)
            if (!e0_2.f(type)) return asNotNullable
            return DefinitelyNotNullType(asNotNullable)
        }
    }
}
