package functions

/** A callback as an Rx consumer, under the name the address book uses. */
typealias CallbackConsumer = shipping.register.RxLambdaAdapter
