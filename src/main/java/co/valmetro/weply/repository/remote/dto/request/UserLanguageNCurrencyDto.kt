/*
 * Combines language and currency codes in one value; both required.
 */
package co.valmetro.weply.repository.remote.dto.request

data class UserLanguageNCurrencyDto(
    val languageCode: String,
    val currencyCode: String
)
