/*
 * Builds the sender list by converting each UserSyvaZaDto in order with getUserSyvaZa; a missing
 * shippingSenders yields an empty list.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserSyvaZa
import com.squareup.moshi.Json

class UserShippingSendersDto(
    @Json(name = "shippingSenders")
    var shippingSenders: List<UserSyvaZaDto>? = null
) {
    fun getUserSyvaZaList(): List<UserSyvaZa> = arrayListOf<UserSyvaZa>().apply {
        shippingSenders?.forEach {
            add(it.getUserSyvaZa())
        }
    }
}
