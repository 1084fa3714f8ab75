package app.billing.address

/**
 * The billing address book's edit listener: a row's edit button opens the register screen for
 * its address through [view]'s presenter (the shared click listener, kind 15, reads it).
 */
class BillingAddressItemClickListener(val view: BillingAddressListViewImpl)
