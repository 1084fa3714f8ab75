package app.billing.list

/** An address row's edit handler (kind, adapter, holder) under the name the click listener casts to. */
typealias AddressItemClickHandler = app.billing.AddressListBinding
