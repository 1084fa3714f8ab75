/*
 * Pairs an email with a password as one value; neither may be null.
 */
package co.valmetro.weply.repository.remote.dto.request

data class LoginDto(
    val email: String,
    val password: String,
)
