package app.billing.address

import app.base.ActivityPresenter

/** Marks the billing address book's presenter. */
interface BillingAddressContract : ActivityPresenter
