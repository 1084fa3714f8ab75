/*
 * Holds shipment tracking details for a return or exchange as parsed from JSON and converts them
 * into a Tracking entity. getTracking starts from a fresh Tracking and copies each non-null
 * property across. Along the way it converts the currency code to CurrencyType, the cost to
 * BigDecimal, the status string to Tracking.Status and the nested return address through
 * UserShippingAddressDto.getUserShippingAddress. Absent keys leave the entity's defaults in place.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Tracking
import com.squareup.moshi.Json
import currency.CurrencyType
import java.math.BigDecimal

class ReturnExchangeTrackingDto {
    @Json(name = "courierName")
    var courierName: String? = null

    @Json(name = "currencyCode")
    var currencyCode: String? = null

    @Json(name = "deliveryCompletedDate")
    var deliveryCompletedDate: String? = null

    @Json(name = "deliveryTimeInfo")
    var deliveryTimeInfo: String? = null

    @Json(name = "freeShipping")
    var freeShipping: Boolean? = null

    @Json(name = "shippingCost")
    var shippingCost: Double? = null

    @Json(name = "trackingNumber")
    var trackingNumber: String? = null

    @Json(name = "trackingStatus")
    var trackingStatus: String? = null

    @Json(name = "trackingUrl")
    var trackingUrl: String? = null

    @Json(name = "returnShippingAddress")
    var returnShippingAddress: UserShippingAddressDto? = null

    fun getTracking(): Tracking {
        val tracking = Tracking()
        courierName?.let {
            tracking.courierName = it
        }

        currencyCode?.let {
            // Unrecognised codes fall back to USD.
            val currency: CurrencyType = when (it) {
                "USD" -> CurrencyType.USD
                "KRW" -> CurrencyType.KRW
                "JPY" -> CurrencyType.JPY
                "CNY" -> CurrencyType.CNY
                else -> CurrencyType.USD
            }
            tracking.currencyType = currency
        }

        deliveryCompletedDate?.let {
            tracking.deliveryCompletedDate = it
        }

        deliveryTimeInfo?.let {
            tracking.deliveryTimeInfo = it
        }

        freeShipping?.let {
            tracking.freeShipping = it
        }

        shippingCost?.let {
            // Going through the Double's string keeps its shortest decimal form, so 4.99 becomes
            // exactly 4.99 instead of the long binary expansion that BigDecimal(4.99) would hold.
            tracking.shippingCost = BigDecimal(it.toString())
        }

        trackingNumber?.let {
            tracking.trackingNumber = it
        }

        trackingStatus?.let {
            // valueOf needs an exact enum constant name; any other string throws, the exception is
            // caught here and trackingStatus keeps its default.
            try {
                tracking.trackingStatus = Tracking.Status.valueOf(it)
            } catch (ex: Exception) {
                ex.toString()
            }
        }

        trackingUrl?.let {
            tracking.trackingUrl = it
        }

        returnShippingAddress?.let {
            tracking.returnShippingAddress = it.getUserShippingAddress()
        }

        return tracking
    }
}
