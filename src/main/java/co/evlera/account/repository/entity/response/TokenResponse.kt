/*
 * Holds the access and refresh token strings together; neither may be null.
 */
package co.evlera.account.repository.entity.response

data class TokenResponse(
    val accessToken: String,
    val refreshToken: String
)
