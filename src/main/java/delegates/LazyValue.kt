package delegates

/** A value made on its first read (Kotlin's Lazy), under the name the dispatch runnables read. */
typealias LazyValue<T> = Lazy<T>
