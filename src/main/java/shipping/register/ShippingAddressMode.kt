package shipping.register

/** The register screen adds a new shipping address or edits one (the intent's "mode" extra). */
enum class ShippingAddressMode {
    INSERT,
    UPDATE
}
