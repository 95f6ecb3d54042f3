package app.ui

import androidx.compose.runtime.Composer
import runtime.end as endGroup
import runtime.currentCompositionLocalMap as localMap

// The runtime helpers the upsell card reaches its composer by.
internal fun Composer.end(node: Boolean) = endGroup(node)

internal fun Composer.currentCompositionLocalMap() = localMap()
