package androidx.lifecycle

typealias u_2 = LifecycleObserver

/** HasDefaultViewModelProviderFactory under its obfuscated name. */
typealias j = HasDefaultViewModelProviderFactory
