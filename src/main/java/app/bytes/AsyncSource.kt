/*
 * Fills a segmented buffer from a byte source in one of two modes. With kind 1 it reads from the
 * InputStream into the buffer's tail segment, taking no more than that segment's free space per
 * call, and returns the count read or -1 at end of stream. With kind 0 it forwards read and close
 * to the wrapped source between enter and exit on the timeout, and reports an expiry as the
 * timeout exception.
 */
package app.bytes

import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.flow.v0_2
import streams.StreamTimeout

/**
 * Reads from an [InputStream] ([kind] 1), or wraps another source so that each call
 * runs under an [AsyncTimeout] ([kind] 0).
 */
class AsyncSource : PostAction {
    @JvmField val kind: Int
    @JvmField val target: Any
    @JvmField val partner: Any

    constructor(input: InputStream, timeout: Timeout) {
        this.kind = 1
        this.target = input
        this.partner = timeout
    }

    constructor(asyncTimeout: StreamTimeout, asyncSource: AsyncSource) {
        this.kind = 0
        this.target = asyncTimeout
        this.partner = asyncSource
    }

    /**
     * In kind 0 the inner result is returned only if the timeout did not expire during the call.
     */
    override fun read(sink: AnimBuilder, byteCount: Long): Long {
        when (kind) {
            0 -> {
                val asyncTimeout = target as AsyncTimeout
                val self = partner as PostAction
                asyncTimeout.enter()
                val t = try {
                    try {
                        self.read(sink, byteCount)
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
                return t
            }
        }
        // A zero count returns before the negative check and leaves the sink untouched.
        if (byteCount == 0L) {
            return 0L
        }
        if (byteCount < 0L) throw IllegalArgumentException("byteCount < 0: $byteCount")
        try {
            (partner as Timeout).throwIfReached()
            val tail = sink.writableSegment(1)
            // Reads no more than the space after tail.limit; for example, limit 8000 with
            // byteCount 1000 allows 192 bytes.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = (target as InputStream).read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, a tail that still holds unread bytes is kept, and an empty one
                // is unlinked and recycled.
                if (tail.pos != tail.limit) return -1L
                sink.head = tail.pop()
                SegmentPool.recycle(tail)
                return -1L
            }
            // limit and size both grow by exactly the bytes read, so sink.size keeps matching the
            // readable total.
            tail.limit += bytesRead
            sink.size += bytesRead.toLong()
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // An AssertionError for which v0_2.g returns true is rethrown wrapped in an
            // IOException; any other one propagates unchanged.
            if (v0_2.g(e)) throw IOException(e)
            throw e
        }
    }

    override fun close() {
        when (kind) {
            0 -> {
                val asyncTimeout = target as AsyncTimeout
                val self = partner as PostAction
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
            else -> (target as InputStream).close()
        }
    }

    override fun timeout(): Timeout = when (kind) {
        0 -> target as AsyncTimeout
        else -> partner as Timeout
    }

    override fun toString(): String = when (kind) {
        0 -> "AsyncTimeout.source(" + (partner as PostAction) + ")"
        else -> "source(" + (target as InputStream) + ")"
    }
}
