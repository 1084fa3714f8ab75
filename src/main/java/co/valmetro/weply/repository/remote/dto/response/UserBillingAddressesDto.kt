/*
 * Unwraps the billingAddresses array of a response into entities by converting each element in
 * order with getUserBillingAddress.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserBillingAddress
import com.squareup.moshi.Json

class UserBillingAddressesDto {
    @Json(name = "billingAddresses") var billingAddresses: List<UserBillingAddressDto>? = null

    fun getUserBillingAddressList(): List<UserBillingAddress> {
        val list = mutableListOf<UserBillingAddress>()
        // A missing array yields an empty list, never null.
        billingAddresses?.let {
            for (dto in it) {
                list.add(dto.getUserBillingAddress())
            }
        }
        return list
    }
}
