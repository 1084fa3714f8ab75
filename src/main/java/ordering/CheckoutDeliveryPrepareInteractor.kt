package ordering

/** The order sheet's domain: its items' sheet, the payment page address and the shipping companies. */
typealias CheckoutDeliveryPrepareInteractor = app.shop.checkout.CheckoutRequestFactory
