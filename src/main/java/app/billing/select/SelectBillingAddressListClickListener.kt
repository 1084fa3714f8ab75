package app.billing.select

import app.databinding.ActivityBillingAddressListDataBinding

/** What the list's rows hand their taps to (ClickDispatcher kind 3): the list's view and its binding. */
class SelectBillingAddressListClickListener(val view: SelectBillingAddressListScreen, val binding: ActivityBillingAddressListDataBinding)
