package app.callbacks

/** The function-to-Rx adapter under the name the cart's click listeners use; the ids are the same. */
typealias ConsumerAdapter = app.data.mapping.RxMapAdapter
