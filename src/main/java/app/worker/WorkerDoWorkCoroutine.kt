package app.worker

import androidx.work.CoroutineWorker
import app.dispatch2.c0_2

/**
 * Runs the worker's work and completes its future with the result or the failure.
 */
suspend fun c0_2.doWorkCoroutine(worker: CoroutineWorker) {
    // Any throwable, cancellation included, fails the future rather than propagating to the
    // caller.
    try {
        val result = worker.h()
        worker.h.j(result)
    } catch (th: Throwable) {
        worker.h.k(th)
    }
}
