/*
 * Read-only stream of one-shot events; DEFAULT_REPLAY is a suggested replay buffer size.
 */
package co.evlera.account.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface EventFlow<T> : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>)

    companion object {
        const val DEFAULT_REPLAY = 3
    }
}
