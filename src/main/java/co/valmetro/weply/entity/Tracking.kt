/*
 * Mutable shipment tracking record covering courier, tracking number and URL, delivery text,
 * status, shipping cost and currency, free-shipping flag and return address.
 */
package co.valmetro.weply.entity

import currency.CurrencyType
import java.math.BigDecimal

class Tracking {

    enum class Status {
        WAITING,
        ACCEPTED,
        PROCESSING,
        COMPLETED
    }

    var courierName = ""
    var trackingNumber = ""
    var trackingUrl: String? = null
    var deliveryTimeInfo = ""
    var deliveryCompletedDate = ""
    /**
     * New records start as WAITING with zero shipping cost in USD.
     */
    var trackingStatus = Status.WAITING
    var shippingCost: BigDecimal = BigDecimal.ZERO
    var currencyType = CurrencyType.USD
    var freeShipping = false
    var returnShippingAddress: UserShippingAddress? = null
}
