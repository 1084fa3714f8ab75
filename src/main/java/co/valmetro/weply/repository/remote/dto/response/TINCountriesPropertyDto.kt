/*
 * Unwraps the countries array into a new list of TINCountryProperty entities, one per element in
 * JSON order, and returns an empty list when the key was absent.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.TINCountryProperty
import com.squareup.moshi.Json

class TINCountriesPropertyDto {
    @Json(name = "countries")
    var countries: MutableList<TINCountryPropertyDto>? = null

    val TINCountriesProperty: MutableList<TINCountryProperty>
        get() {
            val list = mutableListOf<TINCountryProperty>()
            countries?.let {
                for (dto in it) {
                    list.add(dto.TINCountryProperty)
                }
            }
            return list
        }
}
