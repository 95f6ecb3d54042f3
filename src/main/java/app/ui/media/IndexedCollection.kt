package app.ui.media

/** The packages on sale as an immutable list (the upsell picks the yearly one from it). */
typealias IndexedCollection = kotlinx.collections.immutable.ImmutableList<*>
