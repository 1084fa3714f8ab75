/*
 * Turns a decoded pickup response into a PickupInformation entity, copying each JSON field only
 * when it is present so that absent fields keep whatever the entity's constructor set. Coordinates
 * go into the entity's location. The guide is converted by its own DTO, and the nested address
 * becomes a Braintree PostalAddress.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.PickupInformation
import com.braintreepayments.api.PostalAddress
import com.squareup.moshi.Json

class PickupInformationDto {
    @Json(name = "distanceLimit") var distanceLimit: Long? = null
    @Json(name = "isDistanceLimit") var isDistanceLimit: Boolean? = null
    @Json(name = "locationImageUrl") var locationImageUrl: String? = null
    @Json(name = "locationName") var locationName: String? = null
    @Json(name = "longitude") var longitude: Double? = null
    @Json(name = "latitude") var latitude: Double? = null
    @Json(name = "qrMessage") var qrMessage: String? = null
    @Json(name = "pickupGuide") var pickupGuideDto: PickupGuideDto? = null
    @Json(name = "pickupPostalAddress") var pickupPostalAddress: PickupPostalAddressDto? = null

    class PickupPostalAddressDto {
        @Json(name = "countryCodeAlpha2") var countryCodeAlpha2: String? = null
        @Json(name = "extendedAddress") var extendedAddress: String? = null
        @Json(name = "locality") var locality: String? = null
        @Json(name = "postalCode") var postalCode: String? = null
        @Json(name = "recipientName") var recipientName: String? = null
        @Json(name = "region") var region: String? = null
        @Json(name = "streetAddress") var streetAddress: String? = null
    }

    /**
     * Builds a new entity on each call. The labelled this@PickupInformationDto is needed because
     * the entity has properties with the same names, and a bare name inside apply would resolve to
     * the entity's property instead of the DTO's.
     */
    fun getPickupInformation(): PickupInformation {
        return PickupInformation().apply {
            this@PickupInformationDto.distanceLimit?.let { distanceLimit = it }
            // The Long and the Boolean go to separate properties, so one response can set both.
            this@PickupInformationDto.isDistanceLimit?.let { this.isDistanceLimit = it }
            this@PickupInformationDto.locationImageUrl?.let { locationImageUrl = it }
            this@PickupInformationDto.locationName?.let { locationName = it }
            // Longitude and latitude are set independently, so a response carrying only one of
            // them leaves the other coordinate at the entity's existing value.
            this@PickupInformationDto.longitude?.let { location.longitude = it }
            this@PickupInformationDto.latitude?.let { location.latitude = it }
            this@PickupInformationDto.qrMessage?.let { qrMessage = it }
            this@PickupInformationDto.pickupGuideDto?.let { pickupGuide = it.getPickupGuide() }
            // Once the address object is present, all seven fields are copied as they are, nulls
            // included. An empty address object therefore still produces a PostalAddress whose
            // setters each receive null.
            this@PickupInformationDto.pickupPostalAddress?.let { postalAddressDto ->
                postalAddress = (PostalAddress().apply {
                    countryCodeAlpha2 = postalAddressDto.countryCodeAlpha2
                    extendedAddress = postalAddressDto.extendedAddress
                    locality = postalAddressDto.locality
                    postalCode = postalAddressDto.postalCode
                    recipientName = postalAddressDto.recipientName
                    region = postalAddressDto.region
                    streetAddress = postalAddressDto.streetAddress
                })
            }
        }
    }
}
