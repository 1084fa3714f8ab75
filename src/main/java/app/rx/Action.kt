package app.rx

/** A callback handed to RxJava as a Function: it maps a value to the next one or to a source. */
typealias Action = io.reactivex.functions.Function<Any?, Any?>

/** A callback handed to RxJava as a Consumer. */
typealias Attachable = io.reactivex.functions.Consumer<Any?>

/** The source a flat-mapping callback returns. */
typealias Observable<T> = io.reactivex.SingleSource<T>
