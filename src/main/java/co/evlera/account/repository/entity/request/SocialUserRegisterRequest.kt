/*
 * Registration data with optional social fields. userId, firstName, lastName and password are
 * non-null; country and language are nullable yet have no default, so each call must pass them;
 * all other fields default to null, isAppleWithIos to false.
 */
package co.evlera.account.repository.entity.request

import co.evlera.account.defines.SocialType

internal data class SocialUserRegisterRequest(
    val acceptedAgreements: Map<String, Int>? = null,
    val age: Int? = null,
    val ageBand: String? = null,
    val city: String? = null,
    val clientId: String? = null,
    val country: String?,
    val firstName: String,
    val isAppleWithIos: Boolean = false,
    val language: String?,
    val lastName: String,
    val password: String,
    val receiveEmail: Boolean? = null,
    val receiveSms: Boolean? = null,
    val redirectUri: String? = null,
    val rejectedAgreements: Map<String, Int>? = null,
    val socialToken: String? = null,
    val socialTokenSecret: String? = null,
    val socialType: SocialType? = null,
    val state: String? = null,
    val userId: String,
)
