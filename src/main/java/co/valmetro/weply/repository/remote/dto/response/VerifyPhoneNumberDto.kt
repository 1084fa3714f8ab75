/*
 * Exposes the response's vid through getKey, empty when vid is missing.
 */
package co.valmetro.weply.repository.remote.dto.response

import com.squareup.moshi.Json

class VerifyPhoneNumberDto(
    @Json(name = "vid")
    var vid: String? = null
) {
    fun getKey(): String {
        return vid ?: ""
    }
}
