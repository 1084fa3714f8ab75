/*
 * A Timeout whose setters return it unchanged and whose reach check never throws.
 */
package app.bytes

import java.util.concurrent.TimeUnit

class NoOpTimeout : Timeout() {
	override fun timeout(timeout: Long, unit: TimeUnit): Timeout = this

	override fun deadline(deadlineNanoTime: Long): Timeout = this

	override fun throwIfReached() {
		return
	}
}
