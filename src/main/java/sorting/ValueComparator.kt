package sorting

/** Orders two comparable values, a null before any other value. */
object ValueComparator {
    @JvmStatic
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}
