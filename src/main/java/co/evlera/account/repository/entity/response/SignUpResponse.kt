/*
 * Result of a sign-up, where only the user id is required.
 */
package co.evlera.account.repository.entity.response

data class SignUpResponse(
    val userId: String,
    val email: String?,
    val emailVerified: Boolean?,
    val nickname: String?
)
