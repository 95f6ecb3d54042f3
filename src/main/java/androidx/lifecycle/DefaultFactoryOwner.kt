package androidx.lifecycle

typealias j = HasDefaultViewModelProviderFactory
