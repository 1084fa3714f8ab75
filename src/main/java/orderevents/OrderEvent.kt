package orderevents

/** The cancel screens' analytics events of an order (type 2: the cancel is confirmed). */
typealias OrderEvent = app.cancel.membership.CancelOrderTracking
