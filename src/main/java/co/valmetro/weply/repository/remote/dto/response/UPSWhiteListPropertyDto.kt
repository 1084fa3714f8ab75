/*
 * Parses a string-to-string cities map from JSON and hands it to a new UPSWhiteListProperty
 * entity.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UPSWhiteListProperty

import com.squareup.moshi.Json

class UPSWhiteListPropertyDto {
    @Json(name = "cities")
    var cities: Map<String, String>? = null

    fun getUPSWhiteListProperty(): UPSWhiteListProperty {
        val upsWhiteListProperty = UPSWhiteListProperty()
        // A missing or null map leaves the entity's default cities value untouched.
        cities?.let { upsWhiteListProperty.cities = it }
        return upsWhiteListProperty
    }
}
