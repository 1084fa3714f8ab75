package tasks

/** A Single a callback hands on (a flatMap's next source), under the name the order screens use. */
typealias TaskSource = io.reactivex.SingleSource<*>

/** The Single scheduler operator (kind 0 observeOn) under the name the order list uses. */
typealias ScheduledSource = SingleSubscribeOn
