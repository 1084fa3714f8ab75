/*
 * Turns a place-details response into a USAddress entity in two ways. The addressEx getter sorts
 * the typed address components into address fields, builds a street line from the formatted
 * address and picks locality from a fallback chain. getAddress instead takes the comma-separated
 * text of an autocomplete suggestion and reads country, state, city and street from its end,
 * taking only the postal code from the components.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.USAddress

import com.squareup.moshi.Json

class USDetailAddressDto {

    @Json(name = "result")
    var result: USAddressDto? = null

    val addressEx: USAddress
        get() {
            val usAddress = USAddress()
            // Keeps the last component seen for each street and place type, so the name and
            // locality checks below can look at both long and short names.
            val addressComponentsMap = hashMapOf<String, USAddressDto.AddressComponentsDto>()
            result?.addressComponents?.forEach { addressComponents ->
                addressComponents.types?.forEach {
                    // A later component with the same type overwrites both the field and the map
                    // entry, so the last one wins. Example: administrative_area_level_1 takes
                    // shortName ("NY"), country takes longName plus shortName as the code.
                    when (it) {
                        "country" -> {
                            usAddress.country = addressComponents.longName
                            usAddress.countryCode = addressComponents.shortName
                        }
                        "administrative_area_level_1" -> {
                            usAddress.administrativeArea = addressComponents.shortName
                        }
                        "administrative_area_level_2" -> {
                            usAddress.subAdministrativeArea = addressComponents.longName
                        }
                        "administrative_area_level_3" -> {
                            usAddress.administrativeAreaLevel3 = addressComponents.longName
                        }
                        "locality" -> {
                            addressComponentsMap[it] = addressComponents
                        }
                        "sublocality" -> {
                            addressComponentsMap[it] = addressComponents
                        }
                        "neighborhood" -> {
                            addressComponentsMap[it] = addressComponents
                        }
                        "route" -> {
                            usAddress.route = addressComponents.longName
                            addressComponentsMap[it] = addressComponents
                        }
                        "street_number" -> {
                            usAddress.streetNumber = addressComponents.longName
                            addressComponentsMap[it] = addressComponents
                        }
                        "street_address" -> {
                            usAddress.streetAddress = addressComponents.longName
                            addressComponentsMap[it] = addressComponents
                        }
                        "postal_code" -> {
                            usAddress.postalCode = addressComponents.longName
                        }
                        else -> {}
                    }
                }
            }

            // The street line and place name are set only when at least one street-level component
            // is present; otherwise thoroughfare and subThoroughfare stay unset.
            if (!usAddress.route.isNullOrBlank() || !usAddress.streetAddress.isNullOrBlank() || !usAddress.streetNumber.isNullOrBlank()) {
                // Takes the text before the first comma, e.g. "350 5th Ave, New York, NY 10118,
                // USA" gives "350 5th Ave". A null formattedAddress gives a null thoroughfare, and
                // the name check below then rejects every name.
                usAddress.thoroughfare = result?.formattedAddress?.split(",")?.get(0)
                // The name becomes subThoroughfare only if it is absent from the thoroughfare and
                // from every stored route, street_address and street_number name. A missing
                // component or null component text does not block the name.
                result?.name?.takeIf { it.isNotBlank() }?.let { name ->
                    if (usAddress.thoroughfare != name &&
                        usAddress.thoroughfare?.contains(name) == false &&
                        addressComponentsMap["route"]?.shortName?.contains(name) != true &&
                        addressComponentsMap["route"]?.longName?.contains(name) != true &&
                        addressComponentsMap["street_address"]?.shortName?.contains(name) != true &&
                        addressComponentsMap["street_address"]?.longName?.contains(name) != true &&
                        addressComponentsMap["street_number"]?.shortName?.contains(name) != true &&
                        addressComponentsMap["street_number"]?.longName?.contains(name) != true
                    ) {
                        usAddress.subThoroughfare = name
                    }
                }
            }

            if (addressComponentsMap["locality"]?.longName.isNullOrBlank()) {
                // Writes into the parsed locality component itself, so the fallback stays in this
                // DTO after the getter returns. It has no effect when there is no locality
                // component.
                addressComponentsMap["locality"]?.longName = usAddress.administrativeAreaLevel3
            }
            // Fills locality first, then sublocality, in this order. Example: locality "New York"
            // and sublocality "Brooklyn" give both fields; with no locality component, the first
            // pass stores null and the second puts "Brooklyn" into locality, leaving sublocality
            // empty.
            listOf(
                addressComponentsMap["locality"],
                addressComponentsMap["sublocality"]
            ).forEach {
                if (usAddress.locality.isNullOrBlank()) {
                    usAddress.locality = it?.longName
                } else if (usAddress.sublocality.isNullOrBlank()) {
                    usAddress.sublocality = it?.longName
                }
            }
            // A neighborhood is used as locality only when neither locality nor sublocality ended
            // up with text.
            if (usAddress.locality.isNullOrBlank() && usAddress.sublocality.isNullOrBlank() && addressComponentsMap["neighborhood"] != null) {
                usAddress.locality = addressComponentsMap["neighborhood"]?.longName
            }

            return usAddress
        }

    /**
     * With a null result this returns an empty USAddress and does not parse autoCompleteAddress at
     * all.
     */
    fun getAddress(autoCompleteAddress: String): USAddress {
        val usAddress = USAddress()
        result?.let { usAddressDto ->
            val autoCompleteAddressList: MutableList<String> =
                autoCompleteAddress.split(",").map { it.trim() }.toMutableList()
            val addressComponent = usAddressDto.addressComponents
            // Parts are consumed from the end: country, then state, then city
            if (autoCompleteAddressList.removeLast() == "USA") {
                usAddress.country = "United States"
                usAddress.countryCode = "US"
            }
            usAddress.administrativeArea = autoCompleteAddressList.removeLast()
            usAddress.locality = autoCompleteAddressList.removeLast()
            // Example: "350 5th Ave, New York, NY, USA" leaves "350 5th Ave" as thoroughfare. With
            // more leftover parts, only the first is used.
            if (autoCompleteAddressList.isNotEmpty()) {
                usAddress.thoroughfare = autoCompleteAddressList.first()
            }

            if (addressComponent != null) {
                // Takes the first component typed postal_code. Without one, postalCode stays
                // unset.
                val postcode =
                    addressComponent.firstOrNull { address -> address.types?.contains("postal_code") == true }
                if (postcode != null) {
                    usAddress.postalCode = postcode.longName
                }
            }
        }

        return usAddress
    }
}
