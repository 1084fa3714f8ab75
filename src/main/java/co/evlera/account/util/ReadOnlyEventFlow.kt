/*
 * Exposes another EventFlow only through collect, forwarding each collection straight to the
 * wrapped source.
 */
package co.evlera.account.util

import kotlinx.coroutines.flow.FlowCollector

internal class ReadOnlyEventFlow<T>(
    flow: EventFlow<out T>
) : EventFlow<T> {
    private val source = flow as EventFlow<T>
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(collector)
    }
}
