package nxcallbacks

/** The (kind, function) Rx adapter under the name the NX tabs' paging uses. */
typealias NXConsumer = app.my.MyFragmentCallback
