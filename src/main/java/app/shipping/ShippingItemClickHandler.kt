package app.shipping

/** A shipping address row's edit handler under the name the click listener casts to. */
typealias ShippingItemClickHandler = ShippingViewHolderListener
