package requests

/** The user calls and mappers (SHIPPING_ADDRESSES_STREAM ...) under the name the address book reads. */
typealias AddressStreams = app.data.mapping.UserMapFunction
