/*
 * Carries an old and a new password, and either may be null.
 */
package co.valmetro.weply.repository.remote.dto.request

data class UserPasswordDto(
        val oldPassword: String?,
        val newPassword: String?
)
