package consumers

/** The My presenter's result wrapper (kind, function) under the name it imports. */
typealias ConsumerWrapper = app.my.MyFragmentCallback
