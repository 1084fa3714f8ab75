package app.checkout

/** The checkout's shipping address section: its change (or add) control was tapped. */
interface ShippingAddressListener {
    fun onActionClick()
}

/** The shipping company section's listener; the checkout screen hands it the same kind of listener. */
typealias ShippingCompanyListener = ShippingAddressListener
