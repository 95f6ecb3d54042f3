package androidx.lifecycle

/** LifecycleOwner under its obfuscated name. */
typealias v_2 = LifecycleOwner
