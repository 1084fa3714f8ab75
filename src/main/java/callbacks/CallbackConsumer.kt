package callbacks

/** A callback as an Rx consumer, under the name the checkout's PayPal step uses. */
typealias CallbackConsumer = functions.CallbackConsumer
