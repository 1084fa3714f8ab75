package shipping.register

/** Marks the register screen's domain object (ShippingAddressInteractor). */
interface AnimBuilderFunctions
