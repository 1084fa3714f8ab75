/*
 * Same key, token and sid as email confirmation, plus a password that alone may be null.
 */
package co.valmetro.weply.repository.remote.dto.request

data class ResetPasswordConfirmDto(
    val key: String,
    val token: String,
    val sid: Int,
    val password: String?,
)
