/*
 * Wraps the "list" array of a Japanese address response and converts each element through
 * JapanAddressDto.getAddress, keeping its order.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.JapanAddress
import com.squareup.moshi.Json

class JapanAddressesDto {
    @Json(name = "list")
    var list: List<JapanAddressDto>? = null

    /**
     * A missing list gives an empty result, not null.
     */
    fun getAddressList(): List<JapanAddress> {
        return ArrayList<JapanAddress>().apply {
            list?.forEach {
                add(it.getAddress())
            }
        }
    }
}
