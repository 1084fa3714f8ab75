package formatting

/**
 * joinToString for Java callers: a null separator, prefix or postfix takes joinToString's own
 * (", ", "", ""); the mask only tells which ones the caller left out.
 */
object CollectionFormatter {
    @JvmStatic
    fun describe(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
                 transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)
}
