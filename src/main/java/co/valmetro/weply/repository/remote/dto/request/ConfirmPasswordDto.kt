/*
 * Groups a new password with two key strings, all three required and non-null.
 */
package co.valmetro.weply.repository.remote.dto.request

data class ConfirmPasswordDto(
    val password: String,
    val resetKey: String,
    val userKey: String,
)
