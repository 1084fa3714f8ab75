/*
 * Holds the refund breakdown for a return as parsed from JSON and converts it into a
 * ReturnRefundInformation entity. getRefundInformation copies each present amount and turns Double
 * values into BigDecimal through their string form. It also maps the currency code with a USD
 * fallback and derives whether the sales tax line should be shown.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.ReturnRefundInformation
import com.squareup.moshi.Json
import currency.CurrencyType
import java.math.BigDecimal

class ReturnRefundInformationDto {
    @Json(name = "currencyCode")
    var currencyCode: String? = null

    @Json(name = "refundCash")
    var refundCash: Double? = null

    @Json(name = "refundPrice")
    var refundPrice: Double? = null

    @Json(name = "refundQuantity")
    var refundQuantity: Int? = null

    @Json(name = "refundSalesTax")
    var refundSalesTax: SalesTaxDto? = null

    @Json(name = "refundShippingCost")
    var refundShippingCost: Double? = null

    @Json(name = "refundTotalPrice")
    var refundTotalPrice: Double? = null

    fun getRefundInformation(): ReturnRefundInformation {
        val refundInfo = ReturnRefundInformation()
        currencyCode?.let {
            val currency: CurrencyType = when (it) {
                "USD" -> CurrencyType.USD
                "KRW" -> CurrencyType.KRW
                "JPY" -> CurrencyType.JPY
                "CNY" -> CurrencyType.CNY
                else -> CurrencyType.USD
            }
            refundInfo.currencyType = currency
        }

        refundPrice?.let {
            // Using the string form keeps the decimal as sent, e.g. 12.3 becomes 12.3 rather than
            // the binary approximation that a direct Double constructor would give.
            refundInfo.refundPrice = BigDecimal(it.toString())
        }

        refundCash?.let {
            refundInfo.refundCash = BigDecimal(it.toString())
        }

        refundShippingCost?.let {
            refundInfo.refundShippingCost = BigDecimal(it.toString())
        }

        refundTotalPrice?.let {
            refundInfo.refundTotalPrice = BigDecimal(it.toString())
        }

        refundQuantity?.let {
            refundInfo.refundQuantity = it
        }

        // Visibility depends only on whether the sales tax object exists: an object with no amount
        // is still shown while the entity keeps its default amount, and its description is copied
        // even when null.
        if (refundSalesTax == null) {
            refundInfo.isRefundSalesTaxVisible = false
        } else {
            refundInfo.isRefundSalesTaxVisible = true

            refundSalesTax?.amount?.let {
                refundInfo.refundSalesTaxAmount = BigDecimal(it.toString())
            }

            refundInfo.refundSalesTaxDescription = refundSalesTax?.description
        }

        return refundInfo
    }
}
