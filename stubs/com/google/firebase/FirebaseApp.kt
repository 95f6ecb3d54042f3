// Stand-in for FirebaseApp (firebase-common is not in the build): the default app of the process, made by
// initializeApp(context); getInstance() before that fails as in the SDK.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    fun checkNotDeleted() {}

    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            default ?: synchronized(this) {
                default ?: FirebaseApp(context.applicationContext ?: context).also { default = it }
            }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException(
                "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.",
            )
    }
}
