/*
 * Holds one event and an atomic flag; markConsumed returns false only to its first caller.
 */
package co.evlera.account.util

import java.util.concurrent.atomic.AtomicBoolean

internal class EventFlowSlot<T>(
    val value: T
) {
    private val consumed =
        AtomicBoolean(false)

    fun markConsumed(): Boolean =
        consumed.getAndSet(true)
}
