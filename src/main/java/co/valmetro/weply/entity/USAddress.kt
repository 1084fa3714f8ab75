/*
 * Extends Address with nullable US address components. addressDescription joins some of them into
 * one comma-separated line, and the companion get operator fills them from a comma-separated
 * string that starts with the country.
 */
package co.valmetro.weply.entity

class USAddress : Address() {

    var subThoroughfare: String? = null
    var sublocality: String? = null
    var streetNumber: String? = null
    var route: String? = null
    var administrativeAreaLevel3: String? = null
    var streetAddress: String? = null
    var thoroughfare: String? = null
    var locality: String? = null
    var postalCode: String? = null
    var administrativeArea: String? = null
    var country: String? = null
    var countryCode: String? = null
    var subAdministrativeArea: String? = null

    /**
     * Null parts are skipped, so an all-null address gives an empty string; thoroughfare "Main
     * St", locality "Austin" and country "United States" give "Main St, Austin, USA".
     */
    val addressDescription: String
        get() {
            var desc = ""
            if (null != this.thoroughfare) desc = "$desc${this.thoroughfare}, "
            if (null != this.locality) desc = "$desc${this.locality}, "
            if (null != this.administrativeArea) desc = "$desc${this.administrativeArea}, "
            if (null != this.country) desc = "$desc${if (this.country == COUNTRY_USA_FULL) COUNTRY_USA else this.country}, "
            // Drop the trailing ", " separator
            if (desc.length > 1) desc = desc.substring(0, desc.length - 2)
            return desc
        }

    companion object {
        const val COUNTRY_USA = "USA"
        const val COUNTRY_USA_FULL = "United States"
        const val COUNTRY_USA_ABBR = "US"

        /**
         * "USA, TX, Austin, Main St" gives country United States, administrative area TX, locality
         * Austin and thoroughfare Main St. The first piece is always consumed but sets the country
         * only when it is exactly USA; missing pieces leave fields null, and any pieces between
         * locality and the last one are dropped.
         */
        operator fun get(autoCompleteAddress: String): USAddress {
            val address = USAddress()
            val fragments = autoCompleteAddress.split(",")
            val parts = fragments.map { it.trim() }.toMutableList()
            var part = parts.removeFirstOrNull()
            when (part) {
                COUNTRY_USA -> {
                    address.country = COUNTRY_USA_FULL
                    address.countryCode = COUNTRY_USA_ABBR
                }
            }
            part = parts.removeFirstOrNull()
            address.administrativeArea = part
            part = parts.removeFirstOrNull()
            address.locality = part
            if (parts.isNotEmpty()) address.thoroughfare = parts.last()
            return address
        }
    }

}
