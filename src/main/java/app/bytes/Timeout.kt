package app.bytes

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * Controls the amount of time available for operations: a timeout for individual operations and
 * an optional deadline to complete a set of operations.
 *
 * A deadline is an absolute point in time as denoted by [System.nanoTime]. By default, deadlines
 * are disabled.
 */
open class Timeout {
	@JvmField var hasDeadline = false
	@JvmField var deadlineNanoTime: Long = 0
	@JvmField var timeoutNanos: Long = 0

	/**
	 * Set how long operations may take before they time out.
	 */
	open fun timeout(timeout: Long, unit: TimeUnit): Timeout {
		// A negative timeout fails with IllegalArgumentException.
		require(timeout >= 0) { "timeout < 0: $timeout" }
		this.deadlineNanoTime = unit.toNanos(timeout)
		return this;
	}


	/**
	 * Maximum time of a future operation. Operations must complete before `deadlineNanoTime`
	 * nanoseconds denoted by
	 * [System.nanoTime].
	 */
	open fun deadline(deadlineNanoTime: Long): Timeout {
		this.hasDeadline = true
		this.timeoutNanos = deadlineNanoTime;
		return this;
	}

	/** Returns the deadline in [System.nanoTime] terms; throws if no deadline is set. */
	open fun deadlineNanoTime(): Long {
		// Throws IllegalStateException when no deadline is set.
		check(hasDeadline) { "No deadline" }
		return timeoutNanos
	}

	/** Returns true if the deadline is set. */
	open fun hasDeadline(): Boolean {
		return hasDeadline
	}

	/** Sets the timeout to 0. */
	open fun clearTimeout(): Timeout {
		deadlineNanoTime = 0
		return this
	}

	/** Clears the deadline. */
	open fun clearDeadline(): Timeout {
		// Only the flag is reset. The stored value remains, but deadlineNanoTime() refuses to
		// return it.
		hasDeadline = false
		return this
	}

	/**
	 * Throws an [InterruptedIOException] if the deadline has been reached or if the current thread
	 * has been interrupted. This method doesn't detect timeouts.
	 */
	@Throws(InterruptedIOException::class)
	open fun throwIfReached() {
		// Interruption is checked first, so an interrupted thread reports "interrupted" even when
		// the deadline has also passed.
		if (Thread.currentThread().isInterrupted) {
			throw InterruptedIOException("interrupted")
		}
		// The sign of the difference is compared, not the two nanoTime values, which keeps the
		// test correct when nanoTime wraps around.
		if (hasDeadline && (timeoutNanos - System.nanoTime()).compareTo(0) <= 0) {
			throw InterruptedIOException("deadline reached")
		}
	}

	companion object {
		/**
		 * A shared timeout that neither times out nor has a deadline.
		 */
		@JvmField
		val NONE: NoOpTimeout = NoOpTimeout()
	}

}
