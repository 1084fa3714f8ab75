package app.reactive.functions

/** A value callback (an Rx Consumer of any value) under the name the exchange detail implements. */
interface Action : io.reactivex.functions.Consumer<Any?>
