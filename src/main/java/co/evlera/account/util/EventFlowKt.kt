/*
 * Factories that build a replaying event flow or a read-only view of one.
 */
@file:JvmName("EventFlowKt")

package co.evlera.account.util

fun <T> MutableEventFlow(
    replay: Int = 3
): MutableEventFlow<T> =
    EventFlowImpl(replay)

fun <T> MutableEventFlow<T>.asEventFlow(): EventFlow<T> =
    ReadOnlyEventFlow(this)
