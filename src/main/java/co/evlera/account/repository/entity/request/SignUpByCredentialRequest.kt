/*
 * Credential sign-up data; agreedTermsDocumentIds defaults to an empty list when the caller omits
 * it.
 */
package co.evlera.account.repository.entity.request

data class SignUpByCredentialRequest(
    val email: String,
    val password: String,
    val nickname: String,
    val joinCountry: String,
    val agreedTermsDocumentIds: List<String> = emptyList()
)
