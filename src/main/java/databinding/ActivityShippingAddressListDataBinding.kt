package databinding

/** The shipping address list layout's binding base under its generated-style name. */
typealias ActivityShippingAddressListDataBinding = app.databinding.ToolbarRecyclerBinding2
