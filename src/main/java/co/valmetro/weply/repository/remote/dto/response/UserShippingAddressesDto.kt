/*
 * Turns the shipping-address list into entities through
 * UserShippingAddressDto.getUserShippingAddress, in server order; a missing list gives an empty
 * list, not null.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserShippingAddress
import com.squareup.moshi.Json

class UserShippingAddressesDto(
    @Json(name = "shippingAddresses")
    var shippingAddresses: List<UserShippingAddressDto>? = null
) {
    fun getUserShippingAddressList(): List<UserShippingAddress> = arrayListOf<UserShippingAddress>().apply {
        shippingAddresses?.forEach {
            add(it.getUserShippingAddress())
        }
    }
}
