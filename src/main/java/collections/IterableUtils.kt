package collections

/** Size helpers for Java callers that presize a list from an Iterable. */
object IterableUtils {

    /** The collection's size, or 10 when the iterable is no collection. */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}
