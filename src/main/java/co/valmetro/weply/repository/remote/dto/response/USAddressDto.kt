/*
 * Mirrors one place lookup result: a name, a formatted address and a list of typed address
 * components, each with a long and a short name. USDetailAddressDto reads these fields to build a
 * USAddress.
 */
package co.valmetro.weply.repository.remote.dto.response

import com.squareup.moshi.Json

class USAddressDto {

    class AddressComponentsDto {
        @Json(name = "types")
        var types: List<String>? = null

        @Json(name = "long_name")
        var longName: String? = null

        @Json(name = "short_name")
        var shortName: String? = null
    }

    @Json(name = "name")
    var name: String? = null

    @Json(name = "formatted_address")
    var formattedAddress: String? = null

    @Json(name = "address_components")
    var addressComponents: MutableList<AddressComponentsDto>? = null
}
