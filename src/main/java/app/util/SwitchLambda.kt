/*
 * Bundles many unrelated one-argument callbacks into one class, picking the behaviour by the
 * integer kind given at construction. Each invoke call casts both the argument o and the captured
 * value to the types its branch expects, so a kind must always be paired with a matching captured
 * object and argument; a mismatch fails with a cast exception at call time. Most branches return
 * Unit, while some return a Boolean, a String, a traversal decision or a newly built object.
 * Branch 14 creates a further instance of kind 14 over the same captured value.
 */
package app.util

import C0.Z_2

import G0.t3_2

import J0.b1_2
import J0.f0_2

import W2.P_2
import W2.c0_2

import android.os.Bundle
import android.os.CancellationSignal
import android.view.Choreographer

import androidx.fragment.app.FragmentContainerView

import app.coroutines2.v0_2

import java.io.IOException

import kotlin.jvm.internal.Lambda

import s1.j0_2

import u1.b0_2
import u1.q0_2

import v1.B0_2
import v1.Y_2
import kotlinx.coroutines.CoroutineScope

/**
 * The captured value and kind never change after construction; kinds 0 to 26 each have their own
 * branch, and any other value takes the else branch.
 */
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Only navigator is kept, and the instance always runs branch 13.
     */
    constructor(navigator: c0_2?, options: P_2?) : this(navigator, 13)

    override fun invoke(o: Any?): Any? = when (kind) {
        26 -> { val a1 = (o as b1.c_2).a; (captured as Z_2).t(); Unit }
        0 -> { val j1 = o as J1.j?; (captured as ImageResult).a(j1); Unit }
        // The signal is cancelled only when a throwable arrives; a null argument leaves it
        // untouched.
        1 -> { if ((o as Throwable?) != null) { (captured as CancellationSignal).cancel() }; Unit }
        2 -> { B1.w_2.e(o as B1.k_2, (captured as B1.h_2).a); Unit }
        3 -> {
            val a1 = (o as b1.c_2).a
            val a = captured as G0.A_2
            uc.F_2.p(a.B0(), null, null, G0.x_2(a, a1, null), 3)
            Unit
        }
        4 -> { B1.w_2.d(o as B1.k_2, (captured as Pair<*, *>).first as String?); Unit }
        5 -> { val a1 = (o as b1.c_2).a; (captured as t3_2).also { it.a(0f); it.n.invoke() }; Unit }
        // The frame callback is removed whether or not a throwable was passed.
        6 -> { val throwable = o as Throwable?; J0.G_2.c.removeFrameCallback(captured as Choreographer.FrameCallback?); Unit }
        7 -> { val exception = o as IOException?; (captured as K3.f_2).m = true; Unit }
        8 -> {
            o as IOException
            val a1 = Oc.b_2.a
            (captured as Pc.g_2).m = true
            Unit
        }
        9 -> {
            val state: b1_2 = o as f0_2
            // Throws IllegalArgumentException unless the state is a T0.p_2; the value is mapped
            // through q only when non-null, so a null state value passes null on to P.
            require(state is T0.p_2) { "Failed requirement." }
            val value = if (state.getValue() != null) {
                (captured as S0.m_2).q(state.getValue())
            } else {
                null
            }
            J0.s_2.P(value, (state as T0.p_2).d())
        }
        10 -> {
            // Removes the fragment shown in the container and commits the removal at once
            val view = o as FragmentContainerView
            val fm = captured as androidx.fragment.app.c0_2?
            if (fm != null) {
                val fragment = fm.A(view.id)
                // Acts only when a fragment is found for the container's view id and L() returns
                // false; otherwise nothing changes.
                if (fragment != null && !fm.L()) {
                    val transaction = androidx.fragment.app.a_2(fm)
                    transaction.g(fragment)
                    if (transaction.g) {
                        throw IllegalStateException("This transaction is already being added to the back stack")
                    }
                    // Hands the transaction to its p.y with false, after the back-stack check
                    // above has passed.
                    transaction.p.y(transaction, false)
                }
            }
            Unit
        }
        // Returns true when the bundle lacks the key, for example "x" absent gives true and
        // present gives false.
        11 -> { o as String; !(captured as Bundle).containsKey(o) }
        12 -> { o as String; !(captured as W2.C_2).c().contains(o) }
        13 -> {
            val backStackEntry = o as W2.n_2
            // Entries whose c is not a W2.E_2 give null, as does a null result from navigator.c;
            // the same destination returns the original entry, and a different one builds a new
            // entry with arguments from destination.a.
            val destination = (backStackEntry.c as? W2.E_2)?.let { baseDestination ->
                backStackEntry.a()
                val navigator = captured as c0_2
                navigator.c(baseDestination)?.let { destination ->
                    if (destination == baseDestination) {
                        backStackEntry
                    } else {
                        val state = navigator.b()
                        val arguments = destination.a(backStackEntry.a())
                        val controller = state.h
                        X7.b_2.m(controller.a, destination, arguments, controller.j(), controller.p)
                    }
                }
            }
            destination
        }
        14 -> {
            val node = o as Y0.e_2
            // Nodes whose b.o is false skip their subtree; otherwise q is handed to dd.a_2.j with
            // a fresh kind-14 instance, and both q and p are then cleared.
            if (!node.b.o) {
                q0_2.SkipSubtreeAndContinueTraversal
            } else {
                node.q?.let { depinjectNode -> dd.a_2.j(depinjectNode, SwitchLambda(captured as Y.t_2?, 14)) }
                node.q = null
                node.p = null
                q0_2.ContinueTraversal
            }
        }
        // Uses identity, so only the captured object itself prints as "(this)"; every other
        // element uses toString.
        15 -> { if (o !== (captured as g0.z?)) { o.toString() } else { "(this)" } }
        16 -> { if (o !== (captured as g0.E_2?)) { o.toString() } else { "(this)" } }
        // Returns true when o is not equal to the current value held in d.
        17 -> { o != (captured as v0_2).d.value }
        18 -> { val a1 = (o as b1.c_2).a; val k = l0.k_2(a1); (captured as l0.m_2).a.setValue(k); Unit }
        19 -> { val m = o as J0.M_2?; T1.f_2(captured as app.library.B_2?, 2) }
        // The number is only converted and ignored; the captured value is returned as is.
        20 -> { (o as Number).toInt(); captured as t0.B_2? }
        21 -> {
            val a = o as u1.a_2
            if (a.z()) {
                if (a.b().b) {
                    a.x()
                }
                val lines = captured as u1.G_2
                // First adds a's own entries against a.K(), then walks the r chain upward adding
                // each ancestor's entries until lines.a.K() is reached; the !! throws if the chain
                // ends first.
                for ((key, value) in a.b().i.entries) {
                    u1.G_2.a(lines, key as s1.u_2, (value as Number).toInt(), a.K())
                }
                var r: b0_2 = a.K().r!!
                while (r != lines.a.K()) {
                    for (key in lines.c(r).keys as Set<s1.u_2>) {
                        u1.G_2.a(lines, key, lines.d(r, key), r)
                    }
                    r = r.r!!
                }
            }
            Unit
        }
        22 -> { o as CoroutineScope; val view = captured as v1.x_2; Y_2(view, view.getTextInputService(), o) }
        23 -> {
            val q = o as J1.q_2
            val inputConnection = q.b
            if (inputConnection != null) {
                // Passes the connection to q.a and clears b so a later call does not repeat this.
                q.a(inputConnection)
                q.b = null
            }
            val holder = captured as B0_2
            // Drop this wrapper from the holder's references and notify once none are left
            val references = holder.d
            val size = references.d
            var index = -1
            // Finds the first matching slot by equality; index stays -1 when q is absent, and
            // nothing is removed.
            if (size > 0) {
                val items = references.b
                for (i in 0 until size) {
                    if (items[i] == q) {
                        index = i
                        break
                    }
                }
            }
            val vector = holder.d
            if (index >= 0) {
                vector.n(index)
            }
            if (vector.k()) {
                holder.b.invoke()
            }
            Unit
        }
        24 -> {
            val a1 = o as c1.q_2?
            (captured as Function2<Any?, Any?, *>).invoke(a1, null)
            Unit
        }
        25 -> { (o as B1.k_2).g(C0.E_2.c, C0.D_2(y0.N_2.Cursor, (captured as C0.n_2).a(), 2, true)); Unit }
        else -> {
            val a1 = (o as c1.E_2).a
            val coordinates = captured as s1.y_2
            // The lookup and w call happen only when coordinates.j() returns true.
            if (coordinates.j()) {
                j0_2.g(coordinates).w(coordinates, a1)
            }
            Unit
        }
    }
}
