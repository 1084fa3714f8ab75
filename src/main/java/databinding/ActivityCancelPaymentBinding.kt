package databinding

/** The order cancel screen's binding (activity_cancel_order_data) under the name its confirm dispatcher uses. */
typealias ActivityCancelPaymentBinding = app.databinding.CancelOrderBinding
