/*
 * Presents several byte arrays as one byte string without joining them. To read a logical index,
 * the code finds its segment and takes the previous cumulative end (0 for segment 0) as that
 * segment's offset. It then reads from the start position stored after the cumulative ends.
 * Comparisons, hashing, digests and writes walk the segments in order and take only each segment's
 * share of the range. Text conversion, lowercasing and toString flatten the segments first.
 */
package app.bytes

import arrays.ByteCopy
import util.ArrayUtil
import lookup.PackageChecker
import java.security.MessageDigest

/**
 * A byte string split into [segments]. [directory] holds the cumulative end offset of each segment,
 * followed by the start position of each segment within its array.
 */
class SegmentedByteString(
	@Transient @JvmField val segments: Array<ByteArray>,
	@Transient @JvmField val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {
	/**
	 * The last cumulative end is the total length. At least one segment is needed, or the index
	 * here would be -1.
	 */
	override val size: Int
		get() = directory[segments.size - 1]

	override fun base64(): String = throw NullPointerException()

	override fun utf8(): String = ByteString(segmentsToBytes()).utf8()

	override fun toByteArray(): ByteArray = segmentsToBytes()

	/**
	 * For example, segments A and B with directory [3, 7, 2, 0] give size 7. Index 4 lies in
	 * segment 1, which has offset 3 and start 0, so B[1] is read.
	 */
	override fun getByte(index: Int): Byte {
		ArrayUtil.checkOffsetAndCount(directory[segments.size - 1].toLong(), index.toLong(), 1L)
		val segment = PackageChecker.segment(this, index)
		val segmentOffset = if (segment == 0) {
			0
		} else {
			directory[segment - 1]
		}
		val segmentPos = directory[segments.size + segment]
		return segments[segment][index - segmentOffset + segmentPos]
	}

	override fun rangeEquals(
		offset: Int,
		other: ByteArray,
		otherOffset: Int,
		byteCount: Int,
	): Boolean {
		var offset = offset
		if (
			offset < 0 || offset > size - byteCount
			|| otherOffset < 0 || otherOffset > other.size - byteCount
		) {
			// An out-of-range request on either side gives false instead of throwing.
			return false
		}

		var otherOffset_ = otherOffset
		val end = offset + byteCount
		var s = PackageChecker.segment(this, offset)
		while (offset < end) {
			val segmentOffset = if (s == 0) {
				0
			} else {
				directory[s - 1]
			}
			val segmentSize = directory[s] - segmentOffset
			val segmentPos = directory[segments.size + s]

			// The step ends at the requested end or at the segment's end, whichever comes first,
			// so each pass compares one segment's share.
			val stepSize = minOf(end, segmentOffset + segmentSize) - offset
			val segment = segments[s]
			if (
				!ArrayUtil.arrayRangeEquals(
					segment,
					segmentPos + (offset - segmentOffset),
					other,
					otherOffset_,
					stepSize
				)
			) {
				return false
			}
			otherOffset_ += stepSize
			offset += stepSize

			s++
		}
		return true
	}

	/**
	 * Compares this string's first byteCount bytes with other, starting at other's offset 0, and
	 * passes each segment's share to other's rangeEquals.
	 */
	override fun regionMatches(other: ByteString, byteCount: Int): Boolean {
		if (size - byteCount < 0) {
			return false
		}

		var segmentIndex = PackageChecker.segment(this, 0)
		var thatCursor = 0
		var myCursor = 0
		while (myCursor < byteCount) {
			val thatSegmentOffset = if (segmentIndex == 0) {
				0
			} else directory[segmentIndex - 1]
			val thatSegmentSize = directory[segmentIndex] - thatSegmentOffset
			val thatSegmentPos = directory[segments.size + segmentIndex]

			val stepSize = minOf(byteCount, thatSegmentOffset + thatSegmentSize) - myCursor
			val segment = segments[segmentIndex]
			if (!other.rangeEquals(
					thatCursor,
					segment,
					thatSegmentPos + (myCursor - thatSegmentOffset),
					stepSize
				)
			) {
				return false
			}
			thatCursor += stepSize
			myCursor += stepSize
			segmentIndex ++
		}
		return true
	}

	override fun hashCode(): Int {
		var result = cachedHashCode
		// A cached 0 means the hash has not been computed, so a hash that really is 0 is
		// recomputed on each call.
		if (result != 0) return result

		result = 1
		var segmentIndex = 0
		var thatSegmentOffset = 0
		while (segmentIndex < segments.size) {
			val thatSize = directory[segments.size + segmentIndex]
			val segmentSize = directory[segmentIndex]
			val segment = segments[segmentIndex]
			var cursor = thatSize;
			// Start plus cumulative end minus previous end is one past the segment's last index.
			// For example, start 2 with ends 0 and 3 covers indexes 2 to 4.
			while (cursor < segmentSize + thatSize - thatSegmentOffset) {
				result = (31 * result) + segment[cursor]
				cursor ++
			}
			thatSegmentOffset = segmentSize
			segmentIndex ++
		}

		cachedHashCode = result
		return result
	}

	override fun toAsciiLowercase(): ByteString = ByteString(segmentsToBytes()).toAsciiLowercase()

	/**
	 * Appends slices covering the first byteCount bytes to the buffer's ring, then adds byteCount
	 * to the buffer's size.
	 */
	override fun write(buffer: AnimBuilder, byteCount: Int) {
		var segmentI = PackageChecker.segment(this, 0)
		var cursor = 0
		while (cursor < byteCount) {
			val segOffset = if (segmentI == 0) {
				0
			} else directory[segmentI - 1]
			val segSize = directory[segmentI] - segOffset
			val segPos = directory[segments.size + segmentI]

			val stepSize = minOf(byteCount, segOffset + segSize) - cursor

			val slice = ConsumerWrapper(
				data = segments[segmentI],
				pos = segPos + (cursor - segOffset),
				limit = segPos + (cursor - segOffset) + stepSize,
				shared = true,
			)

			// An empty buffer gets a one-element ring that points to itself. Otherwise the slice
			// goes after head.prev, which is the tail.
			if (buffer.head == null) {
				slice.prev = slice
				slice.next = slice
				buffer.head = slice
			} else {
				buffer.head!!.prev!!.append(slice)
			}

			cursor += stepSize
			segmentI++
		}

		buffer.size += byteCount
	}

	fun segmentsToBytes(): ByteArray {
		val result = ByteArray(size)
		var resultPos = 0
		var segmentIndex = 0
		var segmentOffset = 0
		while (segmentIndex < segments.size) {
			val thisSegmentStart = directory[segments.size + segmentIndex]
			val newSegmentOffset = directory[segmentIndex]
			val segment = segments[segmentIndex]
			val segmentSize = newSegmentOffset - segmentOffset
			val sliceLeft = thisSegmentStart
			val sliceRight = thisSegmentStart + segmentSize
			// Each segment passes its start and its start plus length, and resultPos advances by
			// that length.
			ByteCopy.copy(segment, resultPos, result, sliceLeft, sliceRight)

			resultPos += segmentSize
			segmentOffset = newSegmentOffset
			segmentIndex ++
		}
		return result
	}

	override fun toString(): String {
		return ByteString(segmentsToBytes()).toString()
	}

	override fun hash(algorithm: String): ByteString {
		// getInstance throws for an unknown algorithm name. Updating in segment order yields the
		// digest of the flattened bytes.
		val digest = MessageDigest.getInstance(algorithm)
		var segOffset = 0
		for (i in segments.indices) {
			val segPos = directory[segments.size + i]
			val segLimit = directory[i]
			digest.update(segments[i], segPos, segLimit - segOffset)
			segOffset = segLimit
		}
		return ByteString(digest.digest())
	}

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		// Equal size plus regionMatches over the whole length means the bytes are equal.
		return other is ByteString && other.size == size && regionMatches(other, size)
	}
}
