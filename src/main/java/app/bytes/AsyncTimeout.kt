package app.bytes

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import util.Watchdog

/**
 * A [Timeout] whose scheduled nodes are kept in a shared list ordered by expiry; scheduling
 * the first node starts a [Watchdog] thread.
 */
open class AsyncTimeout : Timeout() {
    /** True if this node is currently in the queue. */
    @JvmField var inQueue: Boolean = false
    /** The next node in the linked list. */
    @JvmField var next: AsyncTimeout? = null
    /** If scheduled, the nanoTime at which this node expires. */
    @JvmField var timeoutAt: Long = 0L

    /**
     * Each enter must be paired with one exit, and entering twice without exiting throws. With no
     * timeout and no deadline nothing is queued, and exit then returns false.
     */
    fun enter() {
        val timeoutNanos = this.timeoutNanos
        val hasDeadline = this.hasDeadline
        if (timeoutNanos == 0L && !hasDeadline) {
            // Do nothing; this timeout was assigned a zero timeout.
            return
        }

        // The class object is the single lock both for the shared list and for notify.
        synchronized(AsyncTimeout::class.java) {
            if (inQueue) throw IllegalStateException("Unbalanced enter/exit")
            inQueue = true
            if (head == null) {
                // Start the watchdog thread and create the head node when the first timeout is scheduled.
                head = AsyncTimeout()
                Watchdog().start()
            }

            val start = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Use whichever comes first, the timeout or the deadline.
                val deadlineNanos = getDeadlineNanoTime() - start
                // For example, a 5 s timeout with a deadline 2 s away gives timeoutAt = start + 2
                // s.
                timeoutAt = start + minOf(timeoutNanos, deadlineNanos)
            } else if (timeoutNanos != 0L) {
                timeoutAt = start + timeoutNanos // Compute the next timeout.
            } else if (hasDeadline) {
                timeoutAt = getDeadlineNanoTime() // Compute the next deadline.
            } else {
                throw AssertionError()
            }

            // Nodes are compared by the time left from one start value rather than by raw nanoTime
            // values.
            val remainingNanos = timeoutAt - start

            // Find the node after which this one belongs so the list stays sorted by expiry.
            var prev = head!!
            // Using >= places this node after any nodes with an equal expiry, so those nodes keep
            // their order.
            while (prev.next != null && remainingNanos >= (prev.next!!.timeoutAt - start)) {
                prev = prev.next!!
            }

            // Insert this node; wake the waiting thread if it is now first in the list.
            next = prev.next
            prev.next = this
            if (prev === head) {
                (AsyncTimeout::class.java as java.lang.Object).notify()
            }
        }
    }

    fun exit(): Boolean {
        synchronized(AsyncTimeout::class.java) {
            // An exit without a matching enter, or one after a zero timeout, returns false.
            if (!inQueue) return false
            inQueue = false

            // Unlink this node; returns true if it was no longer in the list.
            var prev = head
            while (prev != null) {
                if (prev.next === this) {
                    prev.next = next
                    next = null
                    return false
                }
                prev = prev.next
            }

            // Callers treat true as meaning the timeout fired.
            return true
        }
    }

    /**
     * Returns an [InterruptedIOException] to represent a timeout. If [cause] is non-null
     * it is set as the cause of the returned exception.
     */
    open fun newTimeoutException(cause: IOException?): InterruptedIOException {
        val e = InterruptedIOException("timeout")
        if (cause != null) e.initCause(cause)
        return e
    }

    /** Does nothing by default. */
    open fun timedOut() {}

    companion object {
        /** Head node of the shared list of scheduled timeouts; guarded by the class lock. */
        @JvmField
        var head: AsyncTimeout? = null

        @JvmField
        val IDLE_TIMEOUT_MILLIS: Long = TimeUnit.SECONDS.toMillis(60L)

        @JvmField
        val IDLE_TIMEOUT_NANOS: Long = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
    }
}
