package app.request

/** The user calls and mappers (billingAddressList ...) under the name the billing address book reads. */
typealias RequestBlocks = app.data.mapping.UserMapFunction
