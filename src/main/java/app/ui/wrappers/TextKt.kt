package app.ui.wrappers

/** material3 Text in compiled form under the name the upsell card calls it by. */
typealias TextKt = material.Texts
