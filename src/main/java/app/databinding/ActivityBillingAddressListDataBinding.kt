package app.databinding

/** The billing address list layout's binding base under its generated-style name. */
typealias ActivityBillingAddressListDataBinding = ToolbarRecyclerBaseBinding
