package callbacks

/** The consumer adapter of a callback, under the name the US search watcher uses. */
typealias ConsumerAdapter = shipping.register.RxLambdaAdapter
