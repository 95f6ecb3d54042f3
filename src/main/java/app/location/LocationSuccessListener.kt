/*
 * Adapts a task's success callback to a plain function: the result, null included, goes to fn
 * unchanged, and fn's return value is dropped.
 */
package app.location

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to fn. Kind 0 is a location request's (LocationRepository), kind 1 the
 * update info of the app-update check (App); both do the same.
 */
class LocationSuccessListener(val kind: Int, val fn: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        fn(result)
    }
}
