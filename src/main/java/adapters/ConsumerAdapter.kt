package adapters

/** The result hand-off under the name the order and shop screens import. */
typealias ConsumerAdapter = app.config.ConsumerAdapter
