package app.reactive.functions

/** A completion callback (an Rx Action) under the name CartPresenterTask implements. */
typealias CompletionAction = io.reactivex.functions.Action

/** A value callback (an Rx Consumer) under the name CartPresenterTask implements. */
typealias ValueConsumer<T> = io.reactivex.functions.Consumer<T>
