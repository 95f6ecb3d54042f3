/*
 * RunnableTask is a Runnable that does one deferred action on target, picked by the integer kind,
 * and each branch casts target to the type that action needs. A wrong pairing of kind and target
 * fails with a ClassCastException when run() executes, not at construction. Most branches hand off
 * to one call on the target. The longer branches load an emoji font into a MetadataRepo, diff
 * accessibility text between two semantics snapshots, and publish a pending key/value snapshot.
 * Any kind not listed, such as 19, falls to the measure-and-semantics-check branch.
 */
package app.ads

import android.opengl.GLES20
import android.os.Trace

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.appsflyer.AFLogger
import com.revenuecat.purchases.common.Dispatcher

import java.util.Collections
import java.util.concurrent.Future

import app.util.TextHelpers
import app.capture.AccessibilityMapper
import app.concurrent.CompleterCallback
import app.dispatch.AsyncDispatcher
import app.emoji.MetadataRepo
import app.fonts.FontLoader
import app.futures.TaskFuture
import app.overlay.ToneMappingSurfaceProcessor
import app.support.Codec
import app.overlay.PrefetchController
import app.overlay.PrefetchRequest
import app.platform.LayoutHost
import app.platform.SemanticsHost
import app.platform.SnapshotNode
import app.platform.SnapshotValue
import app.profiling.Profiler
import app.records.ListenerRegistry
import app.records.Record
import app.records.RecordMap
import app.records.StreamCloser
import app.rendering.Owner
import app.rendering.RenderSurface
import app.results.ResultHolder
import app.safety.SafeCall
import app.semantics.SemanticsKeys
import app.state.PendingState
import app.support.AudioStateUtil
import app.support.ScopedRunner
import app.tasks.PendingTask
import app.text.ActionItem
import app.typeface.TypefaceLoader
import app.ui.ActionBarHost
import app.ui.FragmentHost

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class RunnableTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as Quitter).quit()
            1 -> {
                val pending = target as PendingTask
                // The scheduled handle is cleared before execute(), so the task is no longer
                // marked as scheduled while it runs.
                pending.scheduledTask = null
                pending.execute()
            }
            2 -> (target as TaskFuture<*>).cancel(true)
            3 -> ResultHolder.deliver(target as ResultHolder)
            4 -> {
                val loader = target as FontLoader
                synchronized(loader.lock) {
                    // If no callback is registered, the method returns before any font fetch, so a
                    // cleared loader does no work.
                    if (loader.callback == null) return
                }
                try {
                    val result = loader.fetchFont()
                    val status = result.resultCode
                    if (status == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any non-zero result code, including 2, ends up as a RuntimeException that
                    // the catch below passes to the callback's J method.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    // The two Trace sections are nested and each is closed in a finally block, so
                    // they stay balanced even when typeface or buffer loading throws.
                    val emojiCompat: MetadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val loaded = TypefaceLoader.impl.createTypeface(loader.context, arrayOf(result), 0)
                        val buffer = com.facebook.internal.N_2.s0(loader.context, result.uri)
                        // A null buffer or null typeface is turned into an exception here, so
                        // MetadataRepo is only built from two non-null inputs.
                        if (buffer == null || loaded == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo(loaded, com.facebook.internal.N_2.w0(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(loader.lock) {
                        // The callback is read again under the lock because it may have been
                        // cleared during the fetch, and then no result is delivered.
                        loader.callback?.K(emojiCompat)
                    }
                    // cleanUp() runs on both the success path and the failure path.
                    loader.cleanUp()
                } catch (t: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.J(t)
                    }
                    loader.cleanUp()
                }
            }
            5 -> (target as StreamCloser).close()
            6 -> {
                val registry = target as ListenerRegistry
                registry.closed = true
                registry.update()
            }
            7 -> {
                // A null map or null values collection makes this branch do nothing.
                val map = (target as Holder2).records as RecordMap?
                (map?.values as Collection<Record>?)?.forEach { record ->
                    Profiler.checkThread()
                    // Each record is released first and then flagged as released.
                    record.release()
                    record.released = true
                }
            }
            8 -> (target as RenderSurface).refresh()
            9 -> ((target as Owner).completer as CompleterCallback).complete(null)
            10 -> {
                val mapper = target as AccessibilityMapper
                if (mapper.isEnabled()) {
                    val owner = mapper.view
                    owner.measureAndLayout(true)
                    // The subtree and node checks run against the previous root before the current
                    // node table is read for the text diff.
                    mapper.checkSubtree(owner.semanticsOwner.rootNode(), mapper.previousRoot)
                    mapper.checkNodes(owner.semanticsOwner.rootNode(), mapper.previousRoot)
                    val removed = mapper.currentNodes()
                    val oldNodes = removed.keys
                    val ctrl = removed.metadata
                    // The table's metadata array holds one control word per eight slots. lastGroup
                    // is the index of the last word scanned, and a negative value means there is
                    // nothing to walk.
                    val lastGroup = ctrl.size - 2
                    val previous = mapper.previousNodes
                    // Walk the occupied slots of the table: each control word holds eight slot bytes,
                    // and a byte below 0x80 marks a filled slot.
                    if (lastGroup >= 0) {
                        var i = 0
                        while (true) {
                            var group = ctrl[i]
                            // This mask test on the whole control word decides whether its eight
                            // bytes need scanning, so groups that fail it are passed over in one
                            // step.
                            if ((group.inv() shl 7) and group and -9187201950435737472L != -9187201950435737472L) {
                                // max is 8 for every group before lastGroup and 7 for lastGroup
                                // itself. For example, with lastGroup = 3, i = 3 gives (0).inv() =
                                // -1, and -1 ushr 31 = 1, so max = 7.
                                val max = 8 - ((i - lastGroup).inv() ushr 31)
                                for (offset in 0 until max) {
                                    if ((group and 0xFFL) < 128L) {
                                        // The slot index is group * 8 + offset. For example, group
                                        // 2 at offset 5 reads keys[21].
                                        val fiber = oldNodes[(i shl 3) + offset]
                                        val oldNode = previous.get(fiber) as SnapshotNode?
                                        val stateValue = removed.get(fiber) as SnapshotValue?
                                        val props = stateValue?.node
                                        if (props == null) {
                                            // A live key with no value or no node is treated as a
                                            // broken table and ends in a NullPointerException.
                                            com.facebook.internal.N_2.I0("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val sem = props.id
                                        val map = props.config
                                        // A node that was absent from the previous snapshot
                                        // reports its first text item as changed text.
                                        if (oldNode == null) {
                                            for (entry in map) {
                                                if (entry.key == SemanticsKeys.text) {
                                                    val list = map.properties.get(SemanticsKeys.text) as List<*>?
                                                    mapper.onTextChanged(sem, (list?.firstOrNull() as ActionItem?).toString())
                                                }
                                            }
                                        } else {
                                            for (k in map) {
                                                if (k.key == SemanticsKeys.text) {
                                                    // For a node that already existed, the old first
                                                    // text item is read from the stored config, and a
                                                    // change is reported only when it differs from the
                                                    // new one.
                                                    val oldList = com.facebook.appevents.n_2.A(oldNode.config, SemanticsKeys.text) as List<*>?
                                                    val old = oldList?.firstOrNull() as ActionItem?
                                                    val newList = map.properties.get(SemanticsKeys.text) as List<*>?
                                                    val current = newList?.firstOrNull() as ActionItem?
                                                    if (old != current) {
                                                        mapper.onTextChanged(sem, current.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting right by eight moves the next slot's control byte
                                    // into the low byte.
                                    group = group shr 8
                                }
                                // A partial group is only possible at lastGroup, so the walk ends
                                // there.
                                if (max != 8) break
                            }
                            if (i == lastGroup) break
                            i++
                        }
                    }
                    // The previous snapshot is rebuilt from scratch, so nodes that no longer exist
                    // drop out of it.
                    previous.clear()
                    val newData = mapper.currentNodes()
                    val newNodeState = newData.keys
                    val fibers = newData.values
                    val newCtrl = newData.metadata
                    val newLastGroup = newCtrl.size - 2
                    if (newLastGroup >= 0) {
                        var j = 0
                        while (true) {
                            var group = newCtrl[j]
                            if ((group.inv() shl 7) and group and -9187201950435737472L != -9187201950435737472L) {
                                val max = 8 - ((j - newLastGroup).inv() ushr 31)
                                for (offset in 0 until max) {
                                    if ((group and 0xFFL) < 128L) {
                                        val idx2 = (j shl 3) + offset
                                        val fiber = newNodeState[idx2]
                                        val node = fibers[idx2] as SnapshotValue
                                        // Each stored SnapshotNode pairs the node with the node
                                        // table as currentNodes() returns it at this point.
                                        previous.set(fiber, SnapshotNode(node.node, mapper.currentNodes()))
                                    }
                                    group = group shr 8
                                }
                                if (max != 8) break
                            }
                            if (j == newLastGroup) break
                            j++
                        }
                    }
                    mapper.previousRoot = SnapshotNode(owner.semanticsOwner.rootNode(), mapper.currentNodes())
                    // Clearing the pending flag last means that an exception earlier in this
                    // branch leaves it set.
                    mapper.checkPending = false
                }
            }
            11 -> {
                val mp = target as Codec
                // States are matched by the ordinal that AudioStateUtil returns. Ordinals 6 and 8
                // are left alone on purpose, and any other ordinal outside 0 to 8 throws with the
                // state's name.
                when (AudioStateUtil.ordinal(mp.state)) {
                    0, 1, 2, 7 -> mp.finish()
                    3, 4, 5 -> mp.transitionTo(7)
                    6, 8 -> {}
                    else -> throw IllegalStateException("Unknown state: ${TextHelpers.stateName(mp.state)}")
                }
            }
            12 -> {
                val processLifecycle = target as ProcessLifecycleOwner
                val count = processLifecycle.c
                val registry = processLifecycle.h
                // ON_PAUSE is dispatched here when c is zero, before the ON_STOP check below, so
                // if both fire in one run they arrive in that order.
                if (count == 0) {
                    processLifecycle.d = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // The stop needs both b equal to zero and d set, and d may have been set by the
                // branch just above.
                if (processLifecycle.b == 0 && processLifecycle.d) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    processLifecycle.f = true
                }
            }
            13 -> AFLogger.c(target as Function1<*, *>)
            14 -> {
                val manager = target as com.facebook.appevents.o_2
                // The call is skipped while SafeCall reports this class as disabled, and any
                // throwable it raises is reported through SafeCall instead of being thrown out of
                // run().
                if (!SafeCall.isDisabled(com.facebook.appevents.i_2::class.java)) {
                    try {
                        com.facebook.appevents.i_2.d(manager)
                    } catch (t: Throwable) {
                        SafeCall.report(com.facebook.appevents.i_2::class.java, t)
                    }
                }
            }
            15 -> {
                val ref = target as com.facebook.internal.q_2
                // The result built from ref.b is passed straight to ref.a.
                val urls = com.facebook.internal.r_2.b(ref.b)
                ref.a.e(urls)
            }
            16 -> Dispatcher.a(target as Future<*>)
            17 -> (target as ActionBarHost).invalidateOptionsMenu()
            18 -> FragmentHost.refresh(target as FragmentHost)
            20 -> {
                val controller = target as PrefetchController
                // A new PrefetchRequest is created on every run and queued on the controller's
                // dispatcher instead of being run here.
                val request = PrefetchRequest(controller, 0)
                (controller.dispatcher as AsyncDispatcher).enqueue(request)
            }
            21 -> publishSnapshot()
            22 -> {
                val runner = target as ScopedRunner
                // The runner is passed itself as the argument to execute.
                runner.execute(runner)
            }
            23 -> (target as AsyncAction).perform()
            24 -> {
                val layout = target as SemanticsHost
                // The scheduled flag is cleared before the event check, so it stays cleared even
                // if the check below throws.
                layout.hoverExitScheduled = false
                val event = layout.lastHoverEvent!!
                // Action mask 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored event means
                // the exit was not cleared as expected, and the branch throws.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                layout.sendHoverExit(event)
            }
            else -> {
                // This branch handles every kind without its own branch, including 19, negative
                // values and values above 24.
                val container = target as LayoutHost
                Trace.beginSection("measureAndLayout")
                try {
                    // Layout is brought up to date before the semantics check, so the check sees
                    // the measured tree.
                    container.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    container.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The checking flag is reset only after both steps succeed. If either one throws,
                // the finally blocks only close the trace sections and the flag stays set.
                container.checkingForSemanticsChanges = false
            }
        }
    }

    /**
     * Copies the entry's contents once it is marked and hands the copy to the request's writer,
     * and it does nothing when the entry is unmarked.
     */
    private fun publishSnapshot() {
        val pending = target as PendingState
        // The pending write reference is cleared first, before the entry is inspected.
        pending.pendingWrite.set(null)
        var snapshot: Map<String, String>? = null
        synchronized(pending) {
            if (pending.entryRef.isMarked) {
                val data = pending.entryRef.reference
                synchronized(data) {
                    // The contents are copied while the entry's own lock is held and then wrapped
                    // read-only, so later changes to the entry do not reach the map that is
                    // written.
                    snapshot = Collections.unmodifiableMap(HashMap(data.contents))
                }
                // The mark is cleared with the same reference, so a second run before the next
                // mark writes nothing.
                pending.entryRef.set(pending.entryRef.reference, false)
            }
        }
        if (snapshot != null) {
            val request = pending.request
            // The write happens outside both locks and uses the copy taken above.
            request.writer.write(request.id, snapshot, pending.isInternal)
        }
    }
}
