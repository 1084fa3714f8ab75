package checkout

/** The cash section's listener under the name the cash view gives it. */
typealias CashListener = app.checkout.PaymentListener
