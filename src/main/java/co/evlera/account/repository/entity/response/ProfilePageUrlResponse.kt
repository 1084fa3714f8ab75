/*
 * Holds the profile page address from a response, possibly null.
 */
package co.evlera.account.repository.entity.response

data class ProfilePageUrlResponse(
    val profilePageUrl: String?
)
