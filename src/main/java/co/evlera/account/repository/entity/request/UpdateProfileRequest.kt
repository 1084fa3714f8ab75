/*
 * Profile update body: nickname may be omitted, but joinCountry must be passed, even as null.
 */
package co.evlera.account.repository.entity.request

data class UpdateProfileRequest(
    val nickname: String? = null,
    val joinCountry: String?
)
