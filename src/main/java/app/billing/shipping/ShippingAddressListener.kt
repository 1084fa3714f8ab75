package app.billing.shipping

import app.databinding.ShippingAddressBindingBase

/** What the list's rows hand their taps to (ClickDispatcher kind 2): the list's view and its binding. */
class ShippingAddressListener(val view: ShippingAddressListView, val binding: ShippingAddressBindingBase)
