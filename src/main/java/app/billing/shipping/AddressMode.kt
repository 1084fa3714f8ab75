package app.billing.shipping

/** Whether the billing form that opened the list adds or edits an address (its "mode" extra). */
typealias AddressMode = billing.Mode

/** The same modes under the name the list's confirm button compares with. */
typealias AddShippingAddressPresenter = billing.Mode
