/*
 * Holds a value that observers watch, and also has an item-comparison role that reuses the same
 * fields with different meanings. In the observable role, value is an AtomicReference that
 * fetchData reads and setValue swaps, listenerMap maps each observer to its wrapper, and listeners
 * is a copy-on-write set of those wrappers. In that role, lock guards the map, the version counter
 * and the dispatching flag. setValue bumps the version and notifies wrappers outside the lock, and
 * only one caller at a time runs the notification loop. In the comparison role, value and
 * listenerMap hold two ItemVectors and version holds an offset for isSameItem.
 */
package app.worker

import futures.FailedFuture
import futures.FutureUtils
import layout.NodeFlags
import modifiers.ChainNode
import modifiers.ModifierDiff
import modifiers.ModifierItem
import nodes.ElementChain
import pending.PendingFuture
import statemodel.StateValue
import vectors.ItemVector
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class ObservableValue private constructor(
    @JvmField val listeners: Any?,
    @JvmField var lock: Any,
    @JvmField var version: Int,
    @JvmField var value: Any?,
    @JvmField var listenerMap: Any?,
    @JvmField var dispatching: Boolean
) : ValueObservable {

    /**
     * Observable role; version starts at 0, the same number addObserver passes to a new wrapper's
     * first update.
     */
    constructor(value: Any?) : this(
        listeners = CopyOnWriteArraySet<Any?>(),
        lock = Any(),
        version = 0,
        value = AtomicReference(value),
        listenerMap = HashMap<Any?, Any?>(),
        dispatching = false
    )

    /**
     * Comparison role: chain, node, offset, previous, current and flag go into listeners, lock,
     * version, value, listenerMap and dispatching in that order. Only isSameItem reads them in
     * this role, and the observer methods would fail their casts.
     */
    constructor(
        chain: ElementChain,
        node: ChainNode,
        offset: Int,
        previous: ItemVector,
        current: ItemVector,
        flag: Boolean
    ) : this(chain as Any?, node as Any, offset, previous as Any?, current as Any?, flag)

    /**
     * Registering a key that is already present replaces its wrapper rather than adding a second
     * one.
     */
    override fun addObserver(executor: Executor, key: ValueObserver) {
        val wrapper: ObserverWrapper
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            (listenerMap as HashMap<ValueObserver, ObserverWrapper?>).remove(key)?.let {
                // The old wrapper is marked inactive as well as removed, because a running
                // dispatch loop may still hold a snapshot iterator of listeners that includes it.
                it.active.set(false)
                (listeners as MutableSet<ObserverWrapper?>).remove(it)
            }

            run {
                @Suppress("UNCHECKED_CAST")
                val reference = value as AtomicReference<Any?>
                wrapper = ObserverWrapper(reference, executor, key)
            }

            @Suppress("UNCHECKED_CAST")
            (listenerMap as HashMap<ValueObserver, ObserverWrapper?>).put(key, wrapper)
            @Suppress("UNCHECKED_CAST")
            (listeners as MutableSet<ObserverWrapper?>).add(wrapper)
        }

        // The first update runs after the lock is released, with version 0.
        wrapper.update(0)
    }

    override fun removeObserver(key: ValueObserver) {
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            listenerMap
                .let { it as HashMap<ValueObserver, ObserverWrapper?> }
                .remove(key)
                ?.let {
                    it.active.set(false)
                    listeners.let { set ->
                        (set as MutableSet<ObserverWrapper?>).remove(it)
                    }
                }
        }
    }

    /**
     * A stored ErrorValue becomes a failed future carrying its error; any other value, including
     * null, becomes a completed future.
     */
    override fun fetchData(): PendingFuture<Any?> {
        @Suppress("UNCHECKED_CAST")
        val value = (value as AtomicReference<Any?>).get()
        return if (value is ErrorValue) {
            val error = value.error()
            return FailedFuture<Any?>(error, 1)
        } else {
            FutureUtils.completed(value)
        }
    }

    /**
     * Compares entry offset + i of the previous vector with entry offset + i2 of the current one,
     * and they match when they are equal or when ModifierDiff allows reuse. Example: offset 2, i 0
     * and i2 1 compare previous[2] with current[3].
     */
    fun isSameItem(i: Int, i2: Int): Boolean {
        val v = value.let { it as ItemVector }
            .content[i + version]
            .let { it as ModifierItem }

        val v2 = listenerMap.let { it as ItemVector }
            .content[version + i2]
            .let { it as ModifierItem }

        val flags = NodeFlags.initial

        return v == v2 || ModifierDiff.canReuse(v, v2)
    }

    fun setValue(value: StateValue) {
        var version: Int
        var iterator: Iterator<Any?>

        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            if (Objects.equals((this.value as AtomicReference<Any?>).getAndSet(value), value)) {
                return
            }

            version = this.version + 1
            this.version = version

            // Another caller is already notifying observers and will pick up the new version.
            if (dispatching) {
                return
            }

            dispatching = true
            // The iterator is a snapshot of listeners taken under the lock, so it can be walked
            // after the lock is released while observers are added or removed.
            @Suppress("UNCHECKED_CAST")
            iterator = (this.listeners as MutableSet<Any?>).iterator()
        }

        // Example: the version goes from 3 to 4 and this caller starts notifying. A concurrent
        // setValue raises it to 5 and returns early. When the walk ends, 5 differs from 4, so
        // every wrapper is notified again with 5, and only then is dispatching cleared.
        while (true) {
            if (iterator.hasNext()) {
                (iterator.next() as ObserverWrapper).update(version)
                continue
            }

            // Repeat the notification while the value keeps changing during dispatch.
            synchronized(lock) {
                if (this.version == version) {
                    dispatching = false
                    return
                }

                @Suppress("UNCHECKED_CAST")
                iterator = (this.listeners as MutableSet<Any?>).iterator()
                version = this.version
            }
        }
    }
}
