/*
 * Holds a country calling code and a number from JSON, and copies whichever is non-null onto a new
 * PhoneNumber entity, leaving the rest at its defaults.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.PhoneNumber
import com.squareup.moshi.Json

class PhoneNumberDto {
    @Json(name = "countryCallingCode")
    var countryCallingCode: String? = null

    @Json(name = "number")
    var number: String? = null

    fun getPhoneNumber(): PhoneNumber {
        val phoneNumber = PhoneNumber()
        countryCallingCode?.let {
            phoneNumber.countryCallingCode = it
        }
        number?.let {
            phoneNumber.number = it
        }
        return phoneNumber
    }
}
