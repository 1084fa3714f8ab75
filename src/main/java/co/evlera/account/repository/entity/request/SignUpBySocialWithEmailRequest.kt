/*
 * Social sign-up data that also carries an email; nickname may be null and terms ids default to
 * empty.
 */
package co.evlera.account.repository.entity.request

data class SignUpBySocialWithEmailRequest(
    val email: String,
    val idToken: String,
    val nickname: String?,
    val joinCountry: String,
    val agreedTermsDocumentIds: List<String> = emptyList()
)
