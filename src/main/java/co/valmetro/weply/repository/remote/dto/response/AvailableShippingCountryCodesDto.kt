/*
 * Wraps the list of shipping country codes returned by the server.
 */
package co.valmetro.weply.repository.remote.dto.response

import com.squareup.moshi.Json

class AvailableShippingCountryCodesDto {
    val shippingCountryCodeList: List<String>
        get() {
            // A missing list reads as an empty list, never null.
            return this.availableShippingCountryCodes ?: mutableListOf()
        }

    @Json(name = "availableShippingCountryCodes")
    var availableShippingCountryCodes: List<String>? = null
}
