package adapters

typealias ConsumerAdapter = app.config.ConsumerAdapter
