package callbacks

/** A callback handed to Rx as its consumer, under the name the order cancel's confirm uses; the ids are the same. */
typealias ResultConsumer = app.rewards.RxLambdaAdapter
