/*
 * Wraps a single non-null language code string for the user.
 */
package co.valmetro.weply.repository.remote.dto.request

data class UserLanguageDto(
    val languageCode: String
)
