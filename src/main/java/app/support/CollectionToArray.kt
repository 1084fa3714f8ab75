/*
 * Copies a collection into an array even if its size changes during iteration. The array starts at
 * the reported size, grows by about half when more elements arrive, and is trimmed when fewer
 * arrive. The second overload reuses the caller's array when it is large enough.
 */
package app.support

/**
 * Every empty result from the first overload is this one shared instance.
 */
val EMPTY_ARRAY = emptyArray<Any?>()

fun Collection<*>.toArray(): Array<Any?> {
    if (size == 0) return EMPTY_ARRAY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about half
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return result.copyOf(index)
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val ret = array
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return ret
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return ret
    }
    @Suppress("UNCHECKED_CAST")
    var dest = if (size <= ret.size) ret else java.lang.reflect.Array.newInstance(ret.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        dest[i++] = it.next()
        if (i >= dest.size) {
            if (!it.hasNext()) return dest
            // grow by about half
            var j = (i * 3 + 1) ushr 1
            if (j <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                j = Int.MAX_VALUE - 2
            }
            dest = dest.copyOf(j)
        } else if (!it.hasNext()) {
            // When the caller's array had room, the slot after the last element is set to null and
            // later slots are left unchanged. For example, with a length-5 array and 3 elements,
            // index 3 becomes null.
            if (dest === ret) {
                ret[i] = null
                return ret
            }
            return dest.copyOf(i)
        }
    }
}
