/*
 * Converts the parsed list of shipping countries into ShippingCountry entities, keeping element
 * order. A missing list yields an empty list.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ShippingCountry

import com.squareup.moshi.Json

class ShippingCountriesDto {
    @Json(name = "shippingCountries")
    var shippingCountries: List<ShippingCountryDto>? = null

    fun getShippingCountryList(): List<ShippingCountry> {
        val shippingCountryList = ArrayList<ShippingCountry>()
        shippingCountries?.forEach {
            shippingCountryList.add(it.getShippingCountry())
        }
        return shippingCountryList
    }
}
