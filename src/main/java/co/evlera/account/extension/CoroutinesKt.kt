@file:JvmName("CoroutinesKt")

package co.evlera.account.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Drops values that arrive within [duration] ms of the last one let through by any throttled flow
public fun <T> Flow<T>.throttleFirst(duration: Long): Flow<T> = flow {
    this@throttleFirst.collect { value ->
        val currentTimeMillis = System.currentTimeMillis()
        // Strictly greater: a value exactly duration ms after the last one let through is dropped.
        if (currentTimeMillis - GlobalThrottleFirstEvent.lastTimeMillis > duration) {
            GlobalThrottleFirstEvent.lastTimeMillis = currentTimeMillis
            emit(value)
        }
    }
}
