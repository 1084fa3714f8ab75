/*
 * Event flow that can also be emitted into, as a FlowCollector.
 */
package co.evlera.account.util

import kotlinx.coroutines.flow.FlowCollector

interface MutableEventFlow<T> : EventFlow<T>, FlowCollector<T> {

    override suspend fun collect(collector: FlowCollector<T>)

    override suspend fun emit(value: T)
}
