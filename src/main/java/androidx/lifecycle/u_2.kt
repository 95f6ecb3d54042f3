package androidx.lifecycle

/** LifecycleObserver under its obfuscated name: the app's view models implement it, overriding nothing. */
typealias u_2 = LifecycleObserver
