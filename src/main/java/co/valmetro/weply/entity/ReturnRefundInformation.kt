/*
 * Refund amounts are BigDecimal values starting at zero, with quantity zero and USD currency;
 * isRefundSalesTaxVisible starts false and the sales tax description may stay null.
 */
package co.valmetro.weply.entity

import currency.CurrencyType
import java.math.BigDecimal

class ReturnRefundInformation {
    var refundQuantity: Int = 0

    var currencyType: CurrencyType = CurrencyType.USD

    var refundPrice: BigDecimal = BigDecimal.ZERO

    var refundCash: BigDecimal = BigDecimal.ZERO

    var refundShippingCost: BigDecimal = BigDecimal.ZERO

    var refundTotalPrice: BigDecimal = BigDecimal.ZERO

    var isRefundSalesTaxVisible = false

    var refundSalesTaxAmount: BigDecimal = BigDecimal.ZERO

    var refundSalesTaxDescription: String? = null
}
