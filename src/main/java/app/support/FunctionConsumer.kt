package app.support

/** The (kind, function) adapter that is both an Rx consumer and an Rx function, as the survey screens name it. */
typealias FunctionConsumer = app.my.MyFragmentCallback
