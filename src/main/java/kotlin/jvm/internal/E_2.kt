package kotlin.jvm.internal

/** Ref.BooleanRef under its obfuscated name: the shared flag of the interstitial show callbacks. */
typealias E_2 = Ref.BooleanRef
