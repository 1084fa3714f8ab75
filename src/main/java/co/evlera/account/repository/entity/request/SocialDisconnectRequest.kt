/*
 * Holds only the social type of the service to disconnect.
 */
package co.evlera.account.repository.entity.request

import co.evlera.account.defines.SocialType

internal data class SocialDisconnectRequest(
    val serviceType: SocialType,
)
