/*
 * Holds a user's first and last name; neither may be null.
 */
package co.valmetro.weply.repository.remote.dto.request

data class UserNameDto(
    val firstName: String,
    val lastName: String
)
