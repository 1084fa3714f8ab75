package requests

/** The address update calls (PaymentCall kinds 5 billing, 6 shipping, 7 sender) under the name the billing form uses. */
typealias RepositoryCall = app.data.mapping.PaymentCall
