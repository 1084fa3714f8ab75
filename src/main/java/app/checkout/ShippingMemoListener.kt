package app.checkout

/** The checkout's shipping memo section's listener (its controls hand it to their listeners). */
interface ShippingMemoListener
