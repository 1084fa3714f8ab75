/*
 * Maps a shipment-tracking response into a Tracking entity. Each read creates a new Tracking and
 * copies non-null fields, translating the currency code and status string into enums and the
 * shipping cost into BigDecimal.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.Tracking
import com.squareup.moshi.Json
import currency.CurrencyType
import java.math.BigDecimal

class TrackingDto {
    @Json(name = "trackingNumber")
    var trackingNumber: String? = null

    @Json(name = "trackingStatus")
    var trackingStatus: String? = null

    @Json(name = "trackingUrl")
    var trackingUrl: String? = null

    @Json(name = "freeShipping")
    var freeShipping: Boolean? = null

    @Json(name = "currencyCode")
    var currencyCode: String? = null

    @Json(name = "shippingCost")
    var shippingCost: Double? = null

    @Json(name = "courierName")
    var courierName: String? = null

    @Json(name = "deliveryTimeInfo")
    var deliveryTimeInfo: String? = null

    @Json(name = "deliveryCompletedDate")
    var deliveryCompletedDate: String? = null

    val tracking: Tracking
        get() {
            val tracking = Tracking()
            courierName?.let {
                tracking.courierName = it
            }
            currencyCode?.let {
                // Only the four exact uppercase codes are recognised. Any other value, such as EUR
                // or lowercase krw, becomes USD, while a null code leaves currencyType at the
                // entity default.
                tracking.currencyType = when (it) {
                    "CNY" -> CurrencyType.CNY
                    "JPY" -> CurrencyType.JPY
                    "KRW" -> CurrencyType.KRW
                    "USD" -> CurrencyType.USD
                    else -> CurrencyType.USD
                }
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
                // The string route keeps the Double's decimal text, so 2.3 becomes BigDecimal 2.3
                // rather than its binary expansion.
                tracking.shippingCost = BigDecimal("$it")
            }
            trackingNumber?.let {
                tracking.trackingNumber = it
            }
            trackingStatus?.let {
                try {
                    // An unrecognised or differently cased status makes valueOf throw. The
                    // exception is swallowed, and trackingStatus keeps the entity default.
                    tracking.trackingStatus = Tracking.Status.valueOf(it)
                } catch (ex: Exception) {
                    ex.toString()
                }
            }
            trackingUrl?.let {
                tracking.trackingUrl = it
            }
            return tracking
        }
}
