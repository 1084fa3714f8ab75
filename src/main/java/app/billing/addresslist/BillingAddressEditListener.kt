package app.billing.addresslist

/** The billing address book's edit listener under the name the click listener casts to. */
typealias BillingAddressEditListener = app.billing.address.BillingAddressItemClickListener
