package app.databinding

/** The address row layout's view binding under its generated-style name. */
typealias ViewShippingAddressBinding = ShippingAddressViewBinding
