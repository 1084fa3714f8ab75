package app.my.mynx.rewards

/** The consumer that hands an Rx result to a callback, as the survey's submit names it. */
typealias CallbackConsumer = shipping.register.RxLambdaAdapter
