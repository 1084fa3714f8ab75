/*
 * Holds one address check reply: an optional candidate address, given as address lines, two
 * political divisions, consignee name, postcode and country code, plus two string indicators for a
 * valid and an ambiguous result.
 */
package co.valmetro.weply.repository.remote.dto.response

data class XAVResponseDto(
    val Candidate: CandidateDto? = null,
    val ValidAddressIndicator: String? = null,
    val AmbiguousAddressIndicator: String? = null
) {

    data class CandidateDto(
        val AddressKeyFormat: AddressKeyFormatDto,
    )

    data class AddressKeyFormatDto(
        val AddressLine: List<String>?,
        val PoliticalDivision1: String?,
        val PoliticalDivision2: String?,
        val ConsigneeName: String?,
        val PostcodePrimaryLow: String?,
        val CountryCode: String?
    )

}
