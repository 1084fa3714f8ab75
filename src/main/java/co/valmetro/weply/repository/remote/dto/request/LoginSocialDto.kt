/*
 * Only serviceType is required; the three social fields default to null when omitted.
 */
package co.valmetro.weply.repository.remote.dto.request

data class LoginSocialDto(
    val serviceType: String,
    val socialId: String? = null,
    val socialToken: String? = null,
    val socialTokenSecret: String? = null,
)
