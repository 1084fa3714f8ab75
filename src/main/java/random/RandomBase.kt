/*
 * Base random generator in which every value is derived from nextBits. nextInt and nextLong return
 * uniform values in a half-open range [from, until). Power-of-two ranges are served by taking just
 * enough bits, and other ranges use rejection sampling to avoid modulo bias. Ranges too wide for
 * the type are handled by drawing full-width values until one lands inside the bounds. The
 * companion object forwards every call to a platform-supplied default instance.
 */
package random

import java.io.Serializable
import platform.PlatformSupport
import util.StreamCloser

abstract class RandomBase {
    /**
     * Implementations return a value holding bitCount random low bits; for example, nextInt asks
     * for 32 and the power-of-two path asks for log2(range).
     */
    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int {
        return nextBits(32)
    }

    open fun nextInt(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException(StreamCloser.boundsMessage(from, until).toString())
        }
        // If until - from exceeds Int.MAX_VALUE, the subtraction wraps to zero or a negative
        // value.
        val range = until - from
        if (range <= 0 && range != Int.MIN_VALUE) {
            // The range overflowed, so draw until a value falls inside the bounds
            var value: Int
            do {
                value = nextInt()
            } while (from > value || value >= until)
            return value
        }
        val offset: Int
        // Power-of-two test: for range 8, -8 and 8 is 8, numberOfLeadingZeros(8) is 28, so
        // nextBits(3) yields 0..7 directly.
        if ((-range and range) == range) {
            offset = nextBits(31 - Integer.numberOfLeadingZeros(range))
        } else {
            var bits: Int
            var remainder: Int
            do {
                // Shifting right unsigned gives a non-negative 31-bit value; a draw from the final
                // incomplete block of size range makes the sum overflow negative, so it is
                // rejected to keep every remainder equally likely.
                bits = nextInt() ushr 1
                remainder = bits % range
            } while (range - 1 + (bits - remainder) < 0)
            offset = remainder
        }
        return from + offset
    }

    open fun nextLong(): Long {
        return (nextInt().toLong() shl 32) + nextInt()
    }

    open fun nextLong(from: Long, until: Long): Long {
        if (until <= from) {
            throw IllegalArgumentException(StreamCloser.boundsMessage(from, until).toString())
        }
        val range = until - from
        if (range > 0L) {
            val offset: Long
            // For a power-of-two long range such as 2^40, lowBits is 0 and highBits is 256, so 8
            // random high bits are shifted up 32 and combined with 32 random low bits.
            if ((-range and range) == range) {
                val lowBits = range.toInt()
                val highBits = (range ushr 32).toInt()
                offset = if (lowBits != 0) {
                    nextBits(31 - Integer.numberOfLeadingZeros(lowBits)).toLong() and 0xffffffffL
                } else if (highBits != 1) {
                    (nextBits(31 - Integer.numberOfLeadingZeros(highBits)).toLong() shl 32) + (nextInt().toLong() and 0xffffffffL)
                } else {
                    nextInt().toLong() and 0xffffffffL
                }
            } else {
                var bits: Long
                var remainder: Long
                do {
                    bits = nextLong() ushr 1
                    remainder = bits % range
                } while (range - 1L + (bits - remainder) < 0L)
                offset = remainder
            }
            return from + offset
        }
        // The range overflowed, so draw until a value falls inside the bounds
        var value: Long
        do {
            value = nextLong()
        } while (from > value || value >= until)
        return value
    }

    /**
     * Calls on RandomBase itself go to defaultRandom, which PlatformSupport picks once when the
     * companion is initialized.
     */
    companion object Default : RandomBase(), Serializable {
        @JvmField
        val defaultRandom: RandomBase = PlatformSupport.implementations.defaultRandom()

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)

        override fun nextLong(): Long = defaultRandom.nextLong()

        override fun nextLong(from: Long, until: Long): Long = defaultRandom.nextLong(from, until)

    }
}
