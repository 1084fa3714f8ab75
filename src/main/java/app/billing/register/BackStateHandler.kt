package app.billing.register

/** The address forms' input messages under the name the billing form uses. */
typealias BackStateHandler = shipping.register.ConfirmChangeListener
