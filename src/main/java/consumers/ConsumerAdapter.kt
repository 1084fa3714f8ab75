package consumers

/** The (kind, function) Rx adapter under the name the rewards tab uses. */
typealias ConsumerAdapter = app.my.MyFragmentCallback
