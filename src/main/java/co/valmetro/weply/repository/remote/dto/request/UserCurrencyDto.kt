/*
 * Wraps a single non-null currency code string for the user.
 */
package co.valmetro.weply.repository.remote.dto.request

data class UserCurrencyDto(
    val currencyCode: String
)
