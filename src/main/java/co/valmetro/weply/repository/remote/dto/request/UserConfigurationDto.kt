/*
 * User configuration values; all four fields nullable, each independently optional.
 */
package co.valmetro.weply.repository.remote.dto.request

data class UserConfigurationDto(
    val languageCode: String?,
    val currencyCode: String?,
    val favoriteArtistId: Long?,
    val shop: String?
)
