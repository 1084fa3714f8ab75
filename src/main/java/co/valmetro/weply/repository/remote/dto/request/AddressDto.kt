package co.valmetro.weply.repository.remote.dto.request

/**
 * Address broken into country, area, locality and street fields; all are non-null strings, nested
 * in BillingAddressDto.
 */
data class AddressDto(
    val administrativeArea: String,
    val country: String,
    val countryCode: String,
    val locality: String,
    val postalCode: String,
    val subAdministrativeArea: String,
    val subLocality: String,
    val subThoroughfare: String,
    val thoroughfare: String
)
