/*
 * Reads a list of country strings from JSON and wraps it in an
 * UnsupportedPostalCodeCountriesProperty entity.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UnsupportedPostalCodeCountriesProperty

import com.squareup.moshi.Json

class UnsupportedPostalCodeCountriesPropertyDto {

    @Json(name = "countries")
    var countries: List<String>? = null

    fun getUnsupportedPostalCodeCountriesProperty(): UnsupportedPostalCodeCountriesProperty {
        val unsupportedPostalCodeCountriesProperty = UnsupportedPostalCodeCountriesProperty()
        // A missing or null list leaves the entity's default countries value untouched. An empty
        // list is copied as is.
        countries?.let { unsupportedPostalCodeCountriesProperty.countries = it }
        return unsupportedPostalCodeCountriesProperty
    }
}
