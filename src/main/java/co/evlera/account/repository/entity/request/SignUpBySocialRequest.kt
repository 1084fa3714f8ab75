/*
 * Social sign-up data built around an idToken; nickname may be null and terms ids default to
 * empty.
 */
package co.evlera.account.repository.entity.request

data class SignUpBySocialRequest(
    val idToken: String,
    val nickname: String?,
    val joinCountry: String,
    val agreedTermsDocumentIds: List<String> = emptyList(),
)
