/*
 * Annotations whose list is computed on first use through a LazyValue. The storage manager must be
 * a LockingStorageManager or the cast fails. isEmpty and iterator both trigger the computation.
 */
package reflect.descriptors

import annotations.AnnotationDescriptor
import annotations.Annotations
import storage.LazyValue
import storage.LockingStorageManager
import storage.StorageManager
import storage.getValue

open class LazyAnnotations(storageManager: StorageManager, compute: () -> List<AnnotationDescriptor>) :
    Annotations {
    private val annotations: List<AnnotationDescriptor> by LazyValue(storageManager as LockingStorageManager, compute)

    override fun isEmpty() = annotations.isEmpty()

    final override fun iterator() = annotations.iterator()
}
