package callbacks

/** A result consumer and a result mapper of the Rx chains, under the names the order screens use. */
typealias ValueConsumer = io.reactivex.functions.Consumer<Any?>
typealias ValueMapper = io.reactivex.functions.Function<Any, Any>
