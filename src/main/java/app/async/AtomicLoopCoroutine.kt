/*
 * Each pass checks scope b is still active, then receives one value from buffer d and passes it to
 * callback c.
 */
package app.async

import app.channels.ChannelBuffer
import app.jobs.JobChecks
import app.scopes.Scope
import com.google.firebase.messaging.v_2
import java.util.concurrent.atomic.AtomicInteger

// Consumes queued messages until the pending counter drops to zero.
suspend fun v_2.atomicLoop() {
    // Counter e must start above zero, because decrementAndGet from zero goes negative and the
    // loop would then skip past its exit test.
    check((e as AtomicInteger).get() > 0)
    do {
        JobChecks.ensureActive((b as Scope).coroutineContext)
        val consume = c as suspend (Any?) -> Unit
        consume((d as ChannelBuffer).receive())
    } while ((e as AtomicInteger).decrementAndGet() != 0)
}
