/*
 * Packs several unrelated one-argument callbacks into one Function1 whose invoke switches on mode.
 * target, extra and callback hold mode-specific objects, and the argument's type also depends on
 * the mode. All of them are cast on every call, so a mismatch fails with ClassCastException. The
 * focus constructor fixes mode 5, while the other two take the mode as a parameter and differ in
 * which parameter lands in target and which in callback. Modes 0 to 7 each have their own branch,
 * and every other mode merges style layers and applies the result to the render scope's sink.
 */
package app.callbacks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.I_2
import app.ads.Holder
import app.analytics.KeyFactory
import app.async.CancellableTask
import app.binding.Binding
import app.draganddrop.DropTargetNode
import app.effects.CallbackObserver
import app.effects.ObserverHandle
import app.entries.StackEntry
import app.events.DropEvent
import app.focus.FocusTarget
import app.graphics.RenderParams
import app.graphics.RenderScope
import app.graphics.StateScope
import app.input.InputSession
import app.node.NodeUtils
import app.node.Traversable
import app.node.TraversalDecision
import app.owners.StackOwner
import app.platform.DragDropManager
import app.platform.NodeOwner
import app.runtime.EffectScope
import app.scroll.ScrollAnimator
import app.scroll.ScrollLogic
import app.scroll.ScrollSession
import app.snapshot.StateList
import app.style.Style
import app.style.StyleRequest
import app.style.StyleSource
import app.util.SwitchLambda
import app.util2.AppUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Single-argument callback whose behaviour is selected by [mode].
 */
class SwitchCallback : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val target: Any?
    @JvmField val extra: Any?
    @JvmField val callback: Any?

    constructor(focusTarget: FocusTarget, focusOwner: androidx.compose.ui.focus.b_2, callback: Function1<*, *>) : super(1) {
        this.mode = 5
        this.target = focusTarget
        this.extra = focusOwner
        this.callback = callback
    }

    /**
     * Here the first parameter becomes callback and the second becomes target, the reverse of the
     * constructor below.
     */
    constructor(callback: Any?, lifecycle: Any?, owner: Any?, mode: Int) : super(1) {
        this.mode = mode
        this.callback = callback
        this.target = lifecycle
        this.extra = owner
    }

    constructor(target: Any?, callback: Function1<*, *>, extra: Any?, mode: Int) : super(1) {
        this.mode = mode
        this.target = target
        this.callback = callback
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val throwable = obj as Throwable
                val context = extra as CoroutineContext
                // Mode 0 hands callback, target and the coroutine context held in extra to
                // PurchaseCallback.notifyUndelivered, then returns Unit.
                PurchaseCallback.notifyUndelivered(callback as Function1<Any?, Unit>, target, context)
                return Unit
            }
            1 -> {
                val navBackStackEntry = obj as EffectScope
                val listener = CallbackObserver(callback as Function1<*, *>)
                val lifecycleOwner = target as androidx.lifecycle.LifecycleOwner
                // Mode 1 registers an observer wrapping callback with target's lifecycle. It then
                // returns a kind-0 handle holding extra, the owner and that same observer
                // instance.
                lifecycleOwner.lifecycle.a(listener)
                return ObserverHandle(extra as Function0<*>, lifecycleOwner, listener, 0)
            }
            2 -> {
                val view = obj as View
                // Mode 2 requires a Binding stored in the view's tag. callback receives it before
                // any descendants are visited, and only a ViewGroup gets the descendant walk.
                val binding = view.getTag(2131361965) as Binding
                (callback as Function1<Any?, Any?>).invoke(binding)
                if (view is ViewGroup) {
                    // Prefer the fragment's child manager, otherwise fall back to the hosting activity's manager
                    val fm = (target as Fragment?)?.childFragmentManager
                        ?: ((extra as Context?) as? I_2)?.let { (it.v.b as androidx.fragment.app.M_2).f }
                    // fm is null when target is null and extra is not an I_2; it is passed on
                    // either way.
                    KeyFactory.forEachDescendant(view, SwitchLambda(fm, 10))
                }
                return Unit
            }
            3 -> {
                val navBackStackEntry = obj as EffectScope
                val list = callback as StateList
                val entry = target as StackEntry
                // Mode 3 appends the entry before returning the kind-1 handle that carries the
                // owner, the entry and the list.
                list.add(entry)
                return ObserverHandle(extra as StackOwner, entry, list, 1)
            }
            4 -> {
                val node = obj as Traversable
                val matchedNode = node
                val dropNode = node as DropTargetNode
                val owner = NodeUtils.requireOwner(target as DropTargetNode) as NodeOwner
                // Mode 4: a node matches only if the owner's drag-and-drop manager has it
                // registered and the event position lies inside it. The first match is stored in
                // the ref and traversal stops, so when two registered nodes contain the point, the
                // one visited first wins.
                if ((owner.dragAndDropManager as DragDropManager).registeredNodes.contains(dropNode)
                    && AppUtils.isInside(dropNode, KeyFactory.positionOf(extra as DropEvent))) {
                    (callback as Ref.ObjectRef<Any?>).element = matchedNode
                    return TraversalDecision.CancelTraversal
                }
                return TraversalDecision.ContinueTraversal
            }
            5 -> {
                // Mode 5 answers false for the start node itself and throws if the search reaches
                // extra's f. Any other node is judged by callback, which must return a Boolean.
                val focusTargetNode = obj as FocusTarget?
                return if (focusTargetNode == target as FocusTarget?) {
                    false
                } else {
                    if (focusTargetNode == (extra as androidx.compose.ui.focus.b_2).f) {
                        throw IllegalStateException("Focus search landed at the root.".toString())
                    }
                    (callback as Function1<Any?, Any?>).invoke(focusTargetNode) as Boolean
                }
            }
            6 -> {
                val floatValue = (obj as Number).toFloat()
                val animationState = callback as ScrollAnimator
                // Mode 6 signs the amount by direction: with forward false and obj 10, it
                // dispatches -10. The consumed amount is multiplied back by the same sign, so it
                // can be compared with obj.
                val scrollFactor = if (animationState.forward) 1f else -1f
                val scrollDelta = scrollFactor * floatValue
                val scrollAnimationState = animationState.logic
                val offset = scrollAnimationState.orient(scrollAnimationState.deltaOf(scrollDelta))
                val sessionLogic = (extra as ScrollSession).logic
                val actualDelta = scrollAnimationState.amountOf(
                    scrollAnimationState.orient(
                        ScrollLogic.dispatchScroll(sessionLogic, sessionLogic.scrollScope, offset, 1)
                    )
                ) * scrollFactor
                // Magnitudes are compared. If only 4 of 10 are consumed, the task in target is
                // cancelled; full consumption lets the animation go on.
                if (abs(actualDelta) < abs(floatValue)) {
                    val cancellation = CancellationException("Scroll animation cancelled because scroll was not consumed ($actualDelta < $floatValue)")
                    cancellation.initCause(null)
                    (target as CancellableTask).cancel(cancellation)
                }
                return Unit
            }
            7 -> {
                val values = obj as List<*>
                // Mode 7 reads the session from extra's ref before applying the commands. When the
                // session is null the state update is skipped, but callback still receives the
                // result.
                val writer = (extra as Ref.ObjectRef<Any?>).element as InputSession?
                val result = (target as Holder).applyCommands(values)
                if (writer != null) {
                    writer.updateState(null, result)
                }
                (callback as Function1<Any?, Any?>).invoke(result)
                return Unit
            }
            else -> {
                // Any mode other than 0 to 7 lands here. Layers are merged in order: the base with
                // layer1, then that result with layer2, then with layer3. A cleared bit passes
                // null into its merge instead of the layer. A null merge result keeps the layer
                // alone, and a null left side skips the merge. With no base style and state 0,
                // every step stays null and nothing is applied.
                val graphicsLayerElement = obj as RenderScope
                val focusTarget = target as StyleRequest
                val currentSet = (focusTarget.source as StyleSource).current()
                var resolvedProps: Style? = null
                val previousProps = currentSet?.base
                val layerScope = extra as StateScope
                // Bits 1, 2 and 4 of the state select which style layers are merged on top of the base
                val isPropsAvailable = (layerScope.state.intValue() and 1) != 0
                val source = focusTarget.source
                var liveProps: Style? = null
                if (isPropsAvailable) {
                    // StyleSource.current is read again for each enabled layer rather than reused.
                    val nodeRef = (source as StyleSource).current()
                    if (nodeRef != null) {
                        liveProps = nodeRef.layer1
                    }
                }
                val param = callback as RenderParams
                if (previousProps != null) {
                    val mergedProps = previousProps.merge(liveProps)
                    if (mergedProps != null) {
                        liveProps = mergedProps
                    }
                }
                val state = layerScope.state
                var middleProps: Style? = null
                if ((state.intValue() and 2) != 0) {
                    val nodeRef2 = (source as StyleSource).current()
                    if (nodeRef2 != null) {
                        middleProps = nodeRef2.layer2
                    }
                }
                if (liveProps != null) {
                    val mergedProps = liveProps.merge(middleProps)
                    if (mergedProps != null) {
                        middleProps = mergedProps
                    }
                }
                if ((state.intValue() and 4) != 0) {
                    val nodeRef3 = (source as StyleSource).current()
                    if (nodeRef3 != null) {
                        resolvedProps = nodeRef3.layer3
                    }
                }
                if (middleProps != null) {
                    val mergedProps = middleProps.merge(resolvedProps)
                    if (mergedProps != null) {
                        resolvedProps = mergedProps
                    }
                }
                // The style reaches the sink only when the chain ends non-null, together with the
                // request's target and flags.
                if (resolvedProps != null) {
                    graphicsLayerElement.sink.applyStyle(resolvedProps, focusTarget.target, focusTarget.flags)
                }
                return Unit
            }
        }
    }
}
