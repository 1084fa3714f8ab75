package lazyinit

/** Values made on their first read. */
object LazyValues {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
