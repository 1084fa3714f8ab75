package app.billing.list

/** The billing address book's row holder under the name the click listener casts to. */
typealias BillingAddressHolder = app.billing.BillingAddressHolder
