/*
 * Turns one Moshi-decoded Japanese address object into a JapanAddress entity, copying its
 * province, city, address1 and zipcode.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.JapanAddress
import com.squareup.moshi.Json

class JapanAddressDto {
    @Json(name = "address1")
    var address1: String? = null

    @Json(name = "city")
    var city: String? = null

    @Json(name = "province")
    var province: String? = null

    @Json(name = "zipcode")
    var zipcode: String? = null

    /**
     * Each null field is skipped rather than assigned, so a missing JSON key leaves the entity's
     * default value for that field untouched.
     */
    fun getAddress(): JapanAddress {
        return JapanAddress().apply {
            this@JapanAddressDto.province?.let {
                this.province = it
            }
            this@JapanAddressDto.city?.let {
                this.city = it
            }
            this@JapanAddressDto.address1?.let {
                this.address1 = it
            }
            zipcode?.let {
                this.zipCode = it
            }
        }
    }
}
