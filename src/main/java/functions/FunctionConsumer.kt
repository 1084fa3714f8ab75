package functions

/** The (kind, function) adapter that is both an Rx consumer and an Rx function, as the NX tabs name it. */
typealias FunctionConsumer = app.my.MyFragmentCallback
