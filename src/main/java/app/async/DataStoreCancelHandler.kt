/*
 * Fails a pending update's acknowledgement when the DataStore scope ends. A ByteValue message has
 * its ack completed exceptionally with the given cause, or with a CancellationException when there
 * is none. Other messages are ignored.
 */
package app.async

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

internal class DataStoreCancelHandler private constructor() :
    Lambda<Unit>(2), Function2<WorkResult, Throwable?, Unit> {
    override fun invoke(msg: WorkResult, e: Throwable?) {
        if (msg is ByteValue<*>) {
            msg.ack.completeExceptionally(

                e ?: CancellationException(
                    "DataStore scope was cancelled before" +
                            " updateData could complete"
                )
            )
        }
    }

    companion object {
        val INSTANCE: DataStoreCancelHandler = DataStoreCancelHandler()
    }
}
