/*
 * Social connect values; only the access token and redirect URI may be null.
 */
package co.evlera.account.repository.entity.request

import co.evlera.account.defines.SocialType

internal data class SocialConnectRequest(
    val accessToken: String?,
    val clientId: String,
    val redirectUri: String?,
    val socialToken: String,
    val socialTokenSecret: String,
    val socialType: SocialType,
)
