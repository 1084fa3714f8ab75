/*
 * Maps a shipping-address response into a new UserShippingAddress, writing only the fields the
 * server sent, so absent fields keep the entity's defaults. Nested address, phone and TIN blocks
 * go through their own DTO converters. Address and phone are written into the entity's existing
 * objects with setAddress and setPhoneNumber, while tin is replaced outright. Two string fields
 * are turned into enums by name, and unknown names are dropped instead of thrown.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserShippingAddress
import com.squareup.moshi.Json
import kotlin.Pair

class UserShippingAddressDto(
    @Json(name = "address")
    var address: UserAddressDto? = null,

    @Json(name = "firstName")
    var firstName: String? = null,

    @Json(name = "isDefaultAddress")
    var defaultAddress: Boolean? = null,

    @Json(name = "isValidShippingCountry")
    var validShippingCountry: Boolean? = null,

    @Json(name = "lastName")
    var lastName: String? = null,

    @Json(name = "phoneNumber")
    var phoneNumber: PhoneNumberDto? = null,

    @Json(name = "userShippingAddressId")
    var userShippingAddressId: Long? = null,

    @Json(name = "tin")
    var tin: TINDto? = null,

    @Json(name = "invalidReason")
    var invalidReason: String? = null,

    @Json(name = "isInvalidAddress")
    var isInvalidAddress: Boolean? = null,

    @Json(name = "invalidAddressTypes")
    var invalidAddressTypes: Map<String, List<String>>? = null,

    @Json(name = "isBillingAddressUseAvailable")
    var isBillingAddressUseAvailable: Boolean? = null
) {
    fun getUserShippingAddress(): UserShippingAddress {
        return UserShippingAddress().apply {
            // The outer label is needed because inside apply the entity is the innermost receiver,
            // so an unlabelled address or firstName refers to the entity's member, not this DTO's.
            this@UserShippingAddressDto.address?.let {
                address.setAddress(it.getAddress())
            }
            this@UserShippingAddressDto.firstName?.let { firstName = it }
            this@UserShippingAddressDto.lastName?.let { lastName = it }
            this@UserShippingAddressDto.defaultAddress?.let { isDefaultAddress = it }
            this@UserShippingAddressDto.validShippingCountry?.let { isValidShippingCountry = it }
            this@UserShippingAddressDto.phoneNumber?.let {
                phoneNumber.setPhoneNumber(it.getPhoneNumber())
            }
            this@UserShippingAddressDto.userShippingAddressId?.let {
                userShippingAddressId = it
            }

            this@UserShippingAddressDto.tin?.let { tin = it.geTIN() }
            // A name that matches no InvalidReasonType constant makes valueOf throw. The catch
            // then sets invalidReasonType to null, overwriting any default, while a missing
            // invalidReason leaves it untouched.
            this@UserShippingAddressDto.invalidReason?.let { invalidReason ->
                val t: UserShippingAddress.InvalidReasonType? = try {
                    UserShippingAddress.InvalidReasonType.valueOf(invalidReason)
                } catch (e: Exception) {
                    null
                }
                invalidReasonType = t
            }
            this@UserShippingAddressDto.isInvalidAddress?.let { isInvalidAddress = it }
            this@UserShippingAddressDto.invalidAddressTypes?.let { types ->
                // Entries with an unknown type or without any value are skipped
                invalidAddressTypes = types.toList().map {
                    // Example: with A naming an InvalidAddressType constant and C naming none,
                    // {"A": ["x", null], "B": [null], "C": ["y"]} yields only A to ["x"]. B is
                    // empty after filterNotNull, and C fails valueOf.
                    Pair(
                        it.first,
                        it.second?.filterNotNull()?.takeIf { list -> list.isNotEmpty() }
                    )
                }.map {
                    if(it.first.isNullOrEmpty() || it.second == null) return@map null
                    val invalidAddressType = try {
                        UserShippingAddress.InvalidAddressType.valueOf(it.first)
                    } catch (e: Exception) {
                        null
                    } ?: return@map null
                    val list = it.second
                    // The surviving list is copied into a new ArrayList, so each map value has
                    // that concrete type.
                    Pair(invalidAddressType, ArrayList(list))
                }.filterNotNull().associate { it.first to it.second }
            }
            this@UserShippingAddressDto.isBillingAddressUseAvailable?.let { isBillingAddressUseAvailable = it }
        }
    }

    class TINDto(
        @Json(name = "abbreviation")
        var abbreviation: String? = null,

        @Json(name = "code")
        var code: String? = null
    ) {
        fun geTIN(): UserShippingAddress.TIN {
            return UserShippingAddress.TIN().apply {
                this@TINDto.abbreviation?.let { abbreviation = it }
                this@TINDto.code?.let { code = it }
            }
        }
    }
}
