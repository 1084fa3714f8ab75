/*
 * Carries the nickname from a profile update result, which may be null.
 */
package co.evlera.account.repository.entity.response

data class UpdateProfileResponse(
    val nickname: String?
)
