package app.billing.select

/** What the pick-a-billing-address list's presenter is to its activity. */
typealias SelectBillingAddressListView = app.base.ActivityPresenter
