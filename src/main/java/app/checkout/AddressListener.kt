package app.checkout

/** The checkout's shipping address section's listener, as the checkout screen's callback hub takes it. */
interface AddressListener : ShippingAddressListener
