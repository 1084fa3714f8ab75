/*
 * Mutable pickup details: distance limit settings, a location with its postal address, name and
 * image, plus an optional guide and QR message.
 */
package co.valmetro.weply.entity

import android.location.Location
import com.braintreepayments.api.PostalAddress

class PickupInformation {
    var isDistanceLimit = true
    var distanceLimit: Long? = null
    var location = Location("")
    var postalAddress: PostalAddress? = null
    var locationName = ""
    var locationImageUrl = ""
    var pickupGuide: PickupGuide? = null
    var qrMessage: String? = null
}
