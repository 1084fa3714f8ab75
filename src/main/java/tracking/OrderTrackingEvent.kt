package tracking

/** The order screens' analytics events of an order (type 5: the order detail's voucher save). */
typealias OrderTrackingEvent = app.cancel.membership.CancelOrderTracking
