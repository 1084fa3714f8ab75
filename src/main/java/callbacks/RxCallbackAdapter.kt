package callbacks

/** The function-to-Rx adapter under the name the cart presenter uses; the ids are the same. */
typealias RxCallbackAdapter = app.data.mapping.RxMapAdapter
