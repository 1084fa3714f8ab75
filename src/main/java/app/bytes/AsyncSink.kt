/*
 * Moves bytes out of a segmented buffer in one of two modes chosen by the constructor. With kind 1
 * it copies the readable bytes of each head segment to the OutputStream, checking the timeout
 * before each copy and recycling every segment it drains. With kind 0 it forwards write2, flush
 * and close to the wrapped sink between enter and exit on the timeout, and reports an expiry as
 * the timeout exception. In kind 0, writes are split into chunks, so each timed inner call covers
 * a bounded amount of data.
 */
package app.bytes

import java.io.IOException
import java.io.OutputStream
import streams.StreamTimeout
import util.ArrayUtil

/**
 * Writes to an [OutputStream] ([kind] 1), or wraps another sink so that each call
 * runs under an [AsyncTimeout] ([kind] 0).
 */
class AsyncSink : ConfirmChangeListener {
    /**
     * Selects the mode: 0 for the wrapping form, and any other value (the stream constructor sets
     * 1) for the stream form; every method branches on it.
     */
    @JvmField val kind: Int
    /**
     * Holds the OutputStream in stream mode or the timeout in wrapping mode, and is cast according
     * to kind.
     */
    @JvmField val target: Any
    /**
     * Holds the timeout in stream mode or the wrapped sink in wrapping mode.
     */
    @JvmField val partner: Any

    constructor(out: OutputStream, timeout: StreamTimeout) {
        this.kind = 1
        this.target = out
        this.partner = timeout
    }

    constructor(asyncTimeout: StreamTimeout, asyncSink: AsyncSink) {
        this.kind = 0
        this.target = asyncTimeout
        this.partner = asyncSink
    }

    override fun write2(source: AnimBuilder, byteCount: Long) {
        var remaining = byteCount
        when (kind) {
            0 -> {
                // Validates byteCount against source.size before any bytes are taken.
                ArrayUtil.checkOffsetAndCount(source.size, 0L, remaining)
                while (remaining > 0L) {
                    // Collect whole segments until about 64 KiB or the full byte count is reached.
                    var toWrite = 0L
                    var s = source.head!!
                    while (toWrite < 65536L) {
                        toWrite += (s.limit - s.pos).toLong()
                        // Example: with segments of 8192 readable bytes and remaining 10000, the
                        // first pass gives 8192, the next gives 16384, which is at least 10000, so
                        // toWrite is cut to 10000.
                        if (toWrite >= remaining) {
                            toWrite = remaining
                            break
                        }
                        // Advanced only while the running total is still below remaining, which
                        // the size check keeps within the bytes source holds.
                        s = s.next!!
                    }
                    val asyncTimeout = target as AsyncTimeout
                    val self = partner as ConfirmChangeListener
                    // Schedules the timeout; every path below calls exit so the node does not stay
                    // in the shared list.
                    asyncTimeout.enter()
                    try {
                        try {
                            self.write2(source, toWrite)
                        } catch (e: IOException) {
                            // exit returns true when the node had already left the list, so the
                            // IOException is wrapped as the timeout exception; otherwise the
                            // original exception is rethrown.
                            throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                        }
                    } catch (e: Throwable) {
                        // Other failures also unschedule the node before they propagate; after the
                        // IOException path this second exit returns false because inQueue is
                        // already cleared.
                        asyncTimeout.exit()
                        throw e
                    }
                    // Even a call that completed is reported as a timeout, with no cause, if its
                    // node had left the list.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null)
                    }
                    // Each pass starts again from source.head and relies on the inner write having
                    // taken toWrite bytes from the front of source.
                    remaining -= toWrite
                }
            }
            else -> {
                ArrayUtil.checkOffsetAndCount(source.size, 0L, remaining)
                while (remaining > 0L) {
                    (partner as Timeout).throwIfReached()
                    val head = source.head!!
                    // Copies at most what the head segment holds; for example, remaining 100
                    // against 300 readable bytes copies 100 and leaves the segment in place.
                    val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
                    (target as OutputStream).write(head.data, head.pos, toCopy)
                    head.pos += toCopy
                    source.size -= toCopy.toLong()
                    remaining -= toCopy.toLong()
                    // A drained segment is unlinked from source and returned to the pool; a partly
                    // read segment stays as head.
                    if (head.pos == head.limit) {
                        source.head = head.pop()
                        SegmentPool.recycle(head)
                    }
                }
            }
        }
    }

    /**
     * Wrapping mode runs the inner flush under the same enter/exit pattern as write2; stream mode
     * flushes the stream directly.
     */
    override fun flush() {
        when (kind) {
            0 -> {
                val asyncTimeout = target as AsyncTimeout
                val self = partner as ConfirmChangeListener
                asyncTimeout.enter()
                try {
                    try {
                        self.flush()
                    } catch (e: IOException) {
                        throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                    }
                } catch (e: Throwable) {
                    asyncTimeout.exit()
                    throw e
                }
                if (asyncTimeout.exit()) {
                    throw asyncTimeout.newTimeoutException(null)
                }
            }
            else -> (target as OutputStream).flush()
        }
    }

    override fun close() {
        when (kind) {
            0 -> {
                val asyncTimeout = target as AsyncTimeout
                val self = partner as ConfirmChangeListener
                asyncTimeout.enter()
                try {
                    try {
                        self.close()
                    } catch (e: IOException) {
                        throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                    }
                } catch (e: Throwable) {
                    asyncTimeout.exit()
                    throw e
                }
                if (asyncTimeout.exit()) {
                    throw asyncTimeout.newTimeoutException(null)
                }
            }
            else -> (target as OutputStream).close()
        }
    }

    /**
     * Wrapping mode returns its own timeout, and stream mode returns the timeout given to the
     * constructor.
     */
    override fun timeout(): Timeout = when (kind) {
        0 -> target as AsyncTimeout
        else -> partner as Timeout
    }

    override fun toString(): String = when (kind) {
        0 -> "AsyncTimeout.sink(" + (partner as ConfirmChangeListener) + ")"
        else -> "sink(" + (target as OutputStream) + ")"
    }
}
