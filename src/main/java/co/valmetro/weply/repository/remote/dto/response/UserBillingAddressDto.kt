/*
 * Maps a parsed billing address response, in which any field may be missing, onto a
 * UserBillingAddress entity. getUserBillingAddress starts from a newly created entity and copies
 * only the non-null fields, so an absent JSON key leaves the entity's own default in place. The
 * nested address and phone values are converted by their own DTOs and handed to setAddress and
 * setPhoneNumber on the entity's objects. The invalid address type map is converted from strings
 * to the entity's enum, and entries that cannot be converted are dropped.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserBillingAddress
import com.squareup.moshi.Json

class UserBillingAddressDto {
    @Json(name = "address") var address: UserAddressDto? = null
    @Json(name = "isDefaultAddress") var defaultAddress: Boolean? = null
    @Json(name = "firstName") var firstName: String? = null
    @Json(name = "invalidAddressTypes") var invalidAddressTypes: Map<String, List<String>>? = null
    @Json(name = "isInvalidAddress") var isInvalidAddress: Boolean? = null
    @Json(name = "isValidBillingCountry") var isValidBillingCountry: Boolean? = null
    @Json(name = "lastName") var lastName: String? = null
    @Json(name = "phoneNumber") var phoneNumber: PhoneNumberDto? = null
    @Json(name = "userBillingAddressId") var userBillingAddressId: Long? = null

    fun getUserBillingAddress(): UserBillingAddress {
        return UserBillingAddress().also {
            address?.let { address -> it.address.setAddress(address.getAddress()) }
            firstName?.let { firstName -> it.firstName = firstName }
            lastName?.let { lastName -> it.lastName = lastName }
            defaultAddress?.let { defaultAddress -> it.isDefaultAddress = defaultAddress }
            isValidBillingCountry?.let { isValidBillingCountry -> it.isValidBillingCountry = isValidBillingCountry }
            phoneNumber?.let { phoneNumber -> it.phoneNumber.setPhoneNumber(phoneNumber.getPhoneNumber()) }
            userBillingAddressId?.let { userBillingAddressId -> it.userBillingAddressId = userBillingAddressId }
            isInvalidAddress?.let { isInvalidAddress -> it.isInvalidAddress = isInvalidAddress }

            invalidAddressTypes?.let { invalidAddressTypes ->
                // Entries with an unknown type or without values are dropped.
                it.invalidAddressTypes = invalidAddressTypes.entries.map { (type, value) ->
                    val list = value?.filterNotNull()?.takeIf { list -> list.isNotEmpty() }
                    // For example, a value of [null] becomes an empty list after filterNotNull,
                    // and takeIf turns that into null, so the whole entry is discarded rather than
                    // kept with no values.
                    if (type != null && list != null) {
                        try {
                            // valueOf needs an exact constant name and throws for any other
                            // string. The catch turns that into null, and filterNotNull removes it
                            // before associate builds the map.
                            Pair(UserBillingAddress.InvalidAddressType.valueOf(type), list)
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                }.filterNotNull().associate { pair -> pair }
            }
        }
    }
}
