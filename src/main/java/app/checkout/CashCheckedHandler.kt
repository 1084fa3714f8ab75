package app.checkout

/** The cash section's listener as its check box hands it on. */
typealias CashCheckedHandler = app.shop.checkout.CheckoutCallbackHub
