package app.shop.callbacks

import co.valmetro.weply.entity.TINCountryProperty
import io.reactivex.Maybe

/**
 * Kind 7: the TIN of [countryCode] out of the TIN countries list, or nothing when the country has
 * none.
 */
class CountryCodeFunction(val countryCode: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val found = (value as List<TINCountryProperty>).firstOrNull { it.countryCode == countryCode }
        return if (found == null) Maybe.empty<TINCountryProperty>() else Maybe.just(found)
    }
}
