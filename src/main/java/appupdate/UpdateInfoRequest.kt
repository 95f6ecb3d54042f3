/*
 * Carries one step of fetching update info as a Runnable, and kind picks the step. A kind 1
 * wrapper guards a kind 0 request. The inner request's listeners later complete result from the
 * library task.
 */
package appupdate

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * The two steps of an update-info request. Kind 0 (engine, source, packageName, result) asks the
 * Play Store, through the app-update library, for the update info of packageName and sets it (or
 * the error) on result. Kind 1 (service, source, result, request) is what runs on the service's
 * thread: it runs request, and an exception thrown there fails result.
 */
class UpdateInfoRequest private constructor(
    val kind: Int,
    val target: Any,
    val source: TaskCompletionSource<Any?>,
    val result: TaskCompletionSource<Any?>,
    val packageName: String?,
    val request: Runnable?,
) : Runnable {

    constructor(
        engine: PlayCoreEngine,
        source: TaskCompletionSource<Any?>,
        packageName: String,
        result: TaskCompletionSource<Any?>,
    ) : this(0, engine, source, result, packageName, null)

    constructor(
        service: PlayStoreUpdateService,
        source: TaskCompletionSource<Any?>,
        result: TaskCompletionSource<Any?>,
        request: UpdateInfoRequest,
    ) : this(1, service, source, result, null, request)

    override fun run() {
        when (kind) {
            0 -> {
                val engine = target as PlayCoreEngine
                // trySet is used because result may already be complete, for instance from a
                // wrapper's exception; a second completion is then ignored instead of throwing.
                AppUpdateManagerFactory.create(engine.context).appUpdateInfo
                    .addOnSuccessListener { result.trySetResult(it) }
                    .addOnFailureListener { result.trySetException(it) }
            }
            else -> {
                try {
                    // Kind 1 is built only by the constructor that takes request, so request is
                    // non-null here.
                    request!!.run()
                } catch (e: Exception) {
                    // Only Exceptions are caught; an Error thrown by request still propagates.
                    result.trySetException(e)
                }
            }
        }
    }
}
