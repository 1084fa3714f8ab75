/*
 * Holds one shipping destination's country data and its shipping policy, and turns that policy
 * into display text. ShippingPolicy formats a minimum shipping cost and an optional free-shipping
 * threshold through a CurrencyType and Android string resources. When shippingUnit is "WEIGHT", a
 * weight bound is added to the minimum cost.
 */
package co.valmetro.weply.entity

import android.content.Context
import co.valmetro.weply.R
import currency.CurrencyType
import java.math.BigDecimal

class ShippingCountry {
    var shippingPolicy: ShippingPolicy? = null
    var countryCode = ""
    var displayName = ""
    var countryCallingCode = ""
    var deliveryDisplayName = ""
    // 현재 지역으로 택배를 받을 수 있는 나라인지
    var isValidShippingCountry = false
    var deliveryTimeInfo = ""


    /**
     * Both codes must match. A null argument gives false, because the non-null countryCode is
     * compared against null.
     */
    fun equalsCountryNCallingCode(country: ShippingCountry?): Boolean {
        return (countryCode == country?.countryCode) && (countryCallingCode == country?.countryCallingCode)
    }


    class ShippingPolicy {
        var minShippingCost = ShippingCost()
        var freeShippingCost: ShippingCost? = null
        var shippingUnit = ""

        /**
         * Returns an empty string when freeShippingCost is null. Otherwise the formatted threshold
         * text is wrapped in parentheses.
         */
        fun getFreeShippingCostString(context: Context, currencyType: CurrencyType): String {
            return freeShippingCost?.run {
                "(${context.getString(R.string.t_free_shipping_on_orders_formatter_or_more, currencyType.format(cost, true))})"
            } ?: ""
        }

        /**
         * Any shippingUnit other than "WEIGHT" or "COST" yields an empty string, not the cost.
         */
        fun getMinShippingCostString(context: Context, currencyType: CurrencyType): String {
            var shippingCostString = currencyType.format(minShippingCost.cost, true)
            when (shippingUnit) {
                "WEIGHT" -> {
                    val minCost = minShippingCost
                    minCost.section.run {
                        // compareTo is used rather than equals, so a section of 0.00 also counts
                        // as no bound and only the cost is shown. For example, a section of 2.5
                        // appends the t_under_formatter text filled with "2.5 Kg".
                        val underString = if (compareTo(BigDecimal.ZERO) == 0) {
                            null
                        } else {
                            context.getString(R.string.t_under_formatter, "$this Kg")
                        }
                        if (!underString.isNullOrEmpty()) {
                            shippingCostString = shippingCostString.plus(" $underString")
                        }
                        return shippingCostString
                    }
                }
                "COST" -> {
                    return shippingCostString
                }
            }
            return ""
        }

        class ShippingCost {
            var cost: BigDecimal = BigDecimal.ZERO // 배송비
            var section: BigDecimal = BigDecimal.ZERO // 까지
        }
    }
}
