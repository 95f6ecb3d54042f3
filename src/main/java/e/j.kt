package e

/** ActivityResultLauncher under its obfuscated name. */
typealias j<I> = androidx.activity.result.ActivityResultLauncher<I>
