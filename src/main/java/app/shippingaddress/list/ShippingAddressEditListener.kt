package app.shippingaddress.list

/** The shipping address book's edit listener under the name the click listener casts to. */
typealias ShippingAddressEditListener = app.shippingaddress.EventHolder
