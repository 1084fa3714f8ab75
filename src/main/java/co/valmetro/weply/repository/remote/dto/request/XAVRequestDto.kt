/*
 * Request body that wraps one address block and an optional indicator string, which is null unless
 * the caller passes it.
 */
package co.valmetro.weply.repository.remote.dto.request

data class XAVRequestDto(
        val AddressKeyFormat: AddressKeyFormatDto,
        val ValidAddressIndicator: String? = null
) {

    /**
     * The address fields have no default values, so every caller must pass each one, even if only
     * as null.
     */
    data class AddressKeyFormatDto(
            val AddressLine: List<String>?,
            val PoliticalDivision1: String?,
            val PoliticalDivision2: String?,
            val ConsigneeName: String?,
            val PostcodePrimaryLow: String?,
            val CountryCode: String?
    )
}
