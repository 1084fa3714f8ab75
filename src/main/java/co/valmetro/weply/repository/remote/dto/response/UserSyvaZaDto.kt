/*
 * Converts one sender response into a UserSyvaZa entity, one optional field at a time. It is the
 * per-item step that UserShippingSendersDto calls.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserSyvaZa
import com.squareup.moshi.Json

class UserSyvaZaDto(
    @Json(name = "email")
    var email: String? = null,

    @Json(name = "firstName")
    var firstName: String? = null,

    @Json(name = "lastName")
    var lastName: String? = null,

    @Json(name = "isDefaultSender")
    var defaultSender: Boolean? = null,

    @Json(name = "phoneNumber")
    var phoneNumber: PhoneNumberDto? = null,

    @Json(name = "userSyvaZaId")
    var userSyvaZaId: Long? = null
) {
    /**
     * Only non-null fields overwrite, so anything missing keeps the new UserSyvaZa's
     * default.
     */
    fun getUserSyvaZa(): UserSyvaZa {
        return UserSyvaZa().apply {
            this@UserSyvaZaDto.email?.let { email = it }
            this@UserSyvaZaDto.firstName?.let { firstName = it }
            this@UserSyvaZaDto.lastName?.let { lastName = it }
            // The JSON key isDefaultSender is read into defaultSender and written to the entity's
            // isDefaultSender.
            this@UserSyvaZaDto.defaultSender?.let { isDefaultSender = it }
            // The phone block is written into the entity's own phoneNumber object through
            // setPhoneNumber instead of replacing that reference.
            this@UserSyvaZaDto.phoneNumber?.let {
                phoneNumber.setPhoneNumber(it.getPhoneNumber())
            }
            this@UserSyvaZaDto.userSyvaZaId?.let {
                userSyvaZaId = it
            }
        }
    }
}
