/*
 * Holds one country phone-code entry parsed by Moshi and converts it to an SMSPhoneCode entity,
 * turning each missing field into an empty string.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.SMSPhoneCode

import com.squareup.moshi.Json

class SMSPhoneCodeDto {
    @Json(name = "code")
    var code: String? = null

    @Json(name = "number")
    var number: String? = null

    @Json(name = "enName")
    var enName: String? = null

    @Json(name = "name")
    var name: String? = null

    /**
     * Builds a new entity on every read, so it reflects the fields' current values; "number"
     * becomes the calling code.
     */
    val sMSPhoneCode: SMSPhoneCode
        get() = SMSPhoneCode(
            countryCode = code.orEmpty(),
            countryCallingCode = number.orEmpty(),
            countryName = name.orEmpty(),
            countryEnglishName = enName.orEmpty()
        )
}
