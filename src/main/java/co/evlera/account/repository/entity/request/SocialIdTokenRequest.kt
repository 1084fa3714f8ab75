/*
 * Wraps one non-null ID token string; this class is public, not internal.
 */
package co.evlera.account.repository.entity.request

data class SocialIdTokenRequest(
    val idToken: String,
)
