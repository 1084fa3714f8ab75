package app.artist

/** The (kind, function) consumer that observers are built with, under the deep-link screen's name. */
typealias TaggedFunction = app.cart.actions.FunctionAdapter
