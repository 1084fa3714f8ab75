/*
 * Rewrites each prediction's description in place: it parses the description into a USAddress,
 * swaps in the whitelist city mapped from its locality, and formats it back into text.
 */
package search.address.us

import co.valmetro.weply.entity.UPSWhiteListProperty
import co.valmetro.weply.entity.USAddress
import co.valmetro.weply.entity.USPredictionAddress

// Replaces the locality of each prediction with the whitelisted city name, if there is one.
object PredictionAddressCorrector
    : Function2<List<USPredictionAddress>, UPSWhiteListProperty, List<USPredictionAddress>> {

    override fun invoke(
            addressList: List<USPredictionAddress>,
            property: UPSWhiteListProperty): List<USPredictionAddress> {

        // Mutates the given predictions and returns that same list; null descriptions are left
        // untouched, and every other description is reformatted even when no city matches.
        for (prediction in addressList) {
            val description = prediction.description
            if (description != null) {
                val address = USAddress.get(description)
                val locality = address.locality ?: ""
                // A missing locality is looked up as the empty string, and a null cities map
                // changes nothing.
                property.cities?.get(locality)?.let { address.locality = it }
                prediction.description = address.addressDescription
            }
        }
        return addressList
    }
}
