package functions

/** A mapping callback (an Rx Function) under the name FunctionAdapter implements. */
typealias Action = io.reactivex.functions.Function<Any, Any?>

/** A consuming callback (an Rx Consumer) under the name FunctionAdapter implements. */
typealias Attachable = io.reactivex.functions.Consumer<Any?>
