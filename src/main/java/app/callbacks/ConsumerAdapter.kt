package app.callbacks

/** A function handed to RxJava as a Consumer (Function1Wrapper), under the name these callers use. */
typealias ConsumerAdapter = app.main.Function1Wrapper
