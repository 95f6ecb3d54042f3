package xc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** collect(collector) under its obfuscated name. */
suspend fun <T> Flow<T>.g(collector: FlowCollector<T>) = collect(collector)
