/*
 * Holds a nullable list of country codes whose postal codes are not supported.
 */
package co.valmetro.weply.entity

import app.util.AppHelper

class UnsupportedPostalCodeCountriesProperty {
    var countries: List<String>? = null

    companion object {
        /**
         * Returns a fresh instance on every access, its list built from AppHelper.countryCodes.
         */
        val default: UnsupportedPostalCodeCountriesProperty
            get() {
                val entity = UnsupportedPostalCodeCountriesProperty()
                entity.countries = AppHelper.countryCodes.toList()
                return entity
            }
    }
}
