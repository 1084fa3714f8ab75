package shippingaddress

/** The pick-a-shipping-address list's names for the types it shares with the other address lists. */
typealias ShippingAddressType = address.ShippingAddressType
typealias ShippingAddressDomainInterface = app.billing.shipping.ShippingAddressDomainInterface
typealias ShippingAddressListFetcher = app.base.ActivityPresenter
