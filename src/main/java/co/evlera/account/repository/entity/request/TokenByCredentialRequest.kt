/*
 * Pairs a required email and password for a credential token request.
 */
package co.evlera.account.repository.entity.request

data class TokenByCredentialRequest(
    val email: String,
    val password: String,
)
