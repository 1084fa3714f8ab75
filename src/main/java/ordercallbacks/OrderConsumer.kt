package ordercallbacks

/** The result hand-off under the name the order list's scroll listener uses. */
typealias OrderConsumer = app.config.ConsumerAdapter
