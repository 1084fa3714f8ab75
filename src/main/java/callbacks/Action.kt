package callbacks

/** A result consumer of a presenter's stream (MoreFragmentConsumer). */
typealias Action = io.reactivex.functions.Consumer<Any?>
