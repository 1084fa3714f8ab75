package app.worker

import androidx.work.CoroutineWorker
import app.dispatch2.c0_2

/**
 * Completes the pending future with the worker's foreground information,
 * which this worker does not provide.
 */
suspend fun c0_2.startWorker(jobHolder: JobBoundFuture, worker: CoroutineWorker) {
    val pendingJob = jobHolder
    val info: Any = throw IllegalStateException("Not implemented")
    pendingJob.underlying.j(info)
}
