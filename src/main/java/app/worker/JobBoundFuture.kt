/*
 * Future that wraps underlying and follows a job. When the job ends with a CancellationException,
 * the future is cancelled with interruption. Any other non-null cause is passed to underlying.k,
 * and a null cause changes nothing. The other calls go straight to underlying.
 */
package app.worker

import app.dispatch2.g1_2
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobBoundFuture(job: g1_2) : sd.a_2<Any> {
    val underlying = v2.i_2<Any>()

    init {
        job.J(false, true) { cause ->
            when (cause) {
                null -> Unit
                is CancellationException -> underlying.cancel(true)
                else -> underlying.k(cause)
            }
        }
    }

    override fun cancel(mayInterrupt: Boolean): Boolean {
        return underlying.cancel(mayInterrupt)
    }

    override fun g(runnable: Runnable, executor: Executor) {
        underlying.g(runnable, executor)
    }

    override fun get(): Any {
        return underlying.get()
    }

    override fun isCancelled(): Boolean {
        // Answers from the type of underlying.b rather than through a call on underlying.
        return underlying.b is v2.a_2
    }

    override fun isDone(): Boolean {
        return underlying.isDone()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any {
        return underlying.get(timeout, unit)
    }
}
