package collections

/**
 * Collection helpers for the call sites that reach the Kotlin collection functions through one
 * class, Java callers included.
 */
object CollectionUtils {

    /**
     * Joins the elements' texts, or the texts the transform gives, with the separator between
     * them and the prefix and postfix around them; a null prefix or postfix adds nothing. mask
     * tells which of the arguments were left at their defaults and is not needed here.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun joinToString(
        iterable: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: Function1<*, *>?,
        mask: Int
    ): String = iterable.joinToString(
        separator,
        prefix ?: "",
        postfix ?: "",
        transform = (transform as Function1<Any?, Any?>?)?.let { { element: Any? -> it(element).toString() } }
    )

    @JvmStatic
    @JvmName("joinToString\$default")
    fun joinToStringDefault(
        iterable: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: Function1<*, *>?,
        mask: Int
    ): String = joinToString(iterable, separator, prefix, postfix, transform, mask)

    @JvmStatic
    fun <T> first(iterable: Iterable<T>): T = iterable.first()

    @JvmStatic
    fun <T> firstOrNull(iterable: Iterable<T>): T? = iterable.firstOrNull()

    /**
     * The element at index, or null when the index is outside the list.
     */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> contains(iterable: Iterable<T>, element: T): Boolean = iterable.contains(element)

    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()

    @JvmStatic
    fun <T> toArrayList(iterable: Iterable<T>): ArrayList<T> = ArrayList(iterable.toList())

    /**
     * The collection's size, or 10 when the iterable is not a collection, for sizing a new list.
     */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>?): Int = (iterable as? Collection<*>)?.size ?: 10
}
