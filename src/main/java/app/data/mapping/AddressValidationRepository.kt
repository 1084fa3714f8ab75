package app.data.mapping

/**
 * The register screen's address validation (UPS XAV) repository, handed to each validation request
 * (AddressValidationRequest, where it is named UpsAddressMapper); the request maps the reply itself.
 */
class AddressValidationRepository

typealias UpsAddressMapper = AddressValidationRepository
