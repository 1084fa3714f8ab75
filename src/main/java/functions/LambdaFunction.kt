package functions

/** The (kind, function) adapter that is both an Rx function and an Rx consumer, as the raffle survey names it. */
typealias LambdaFunction = app.cart.actions.FunctionAdapter
