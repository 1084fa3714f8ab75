/*
 * Keeps the signed-in user's tokens, identity and countries as stored, and checks or wraps the
 * tokens.
 */
package co.evlera.account.repository.entity.store

import co.evlera.account.external.model.EvleraToken

/** The signed-in user as kept in the module's DataStore. */
data class UserStore(
    val accessToken: String?,
    val refreshToken: String?,
    val userId: String?,
    val email: String?,
    val nickname: String?,
    val ipCountry: String,
    val joinCountry: String,
    val serviceConnected: Boolean?
) {
    /**
     * Only the access token counts; a blank one is treated like null, and the refresh token is not
     * checked.
     */
    fun hasEvleraToken(): Boolean = !accessToken.isNullOrBlank()

    /**
     * Passes both tokens as stored, nulls included, without the hasEvleraToken check.
     */
    fun toEvleraToken(): EvleraToken = EvleraToken(accessToken, refreshToken)
}
