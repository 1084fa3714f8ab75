/*
 * Wraps each emitted value in a slot inside a shared flow, so that across all collectors,
 * including late ones reading the replay buffer, each value is delivered at most once.
 */
package co.evlera.account.util

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EventFlowImpl<T>(
    replay: Int
) : MutableEventFlow<T> {

    private val sharedFlow = MutableSharedFlow<EventFlowSlot<T>>(
        replay = replay,
    )

    override suspend fun emit(value: T) {
        sharedFlow.emit(
            EventFlowSlot(value)
        )
    }

    override suspend fun collect(
        collector: FlowCollector<T>
    ) {
        sharedFlow.collect { slot ->
            if (!slot.markConsumed()) {
                collector.emit(slot.value)
            }
        }
    }
}
