/*
 * Request body that holds a single artist id, as a Kotlin data class.
 */
package co.valmetro.weply.repository.remote.dto.request

data class UserArtistDto(
    val favoriteArtistId: Long
)
