package remote

/** The payment calls that take a body and an order (kind 1 cancels the order) under the cancel screen's name. */
typealias CancelPaymentCall = app.data.mapping.PaymentCall
