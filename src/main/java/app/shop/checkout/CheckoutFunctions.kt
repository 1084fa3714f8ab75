/*
 * One function object whose behaviour is set by the constructor's type. Type 0 joins a
 * CheckoutItem's sale stock ids with commas, type 1 appends the order path to an endpoint string,
 * and any other value logs and returns Unit. A wrong input type throws a ClassCastException.
 */
package app.shop.checkout

import co.valmetro.weply.entity.CheckoutItem
import logging.Logger

class CheckoutFunctions(private val type: Int) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val checkoutItem = p1 as CheckoutItem
                checkoutItem.saleStockIds.joinToString(",")
            }
            1 -> {
                val orderingEndPoint = p1 as String
                orderingEndPoint + "api/v1/order"
            }
            else -> {
                Logger.log()
                Unit
            }
        }
    }

    companion object {
        val STOCK_IDS_FORMATTER = CheckoutFunctions(0)
        val ORDER_URL_BUILDER = CheckoutFunctions(1)
        val ERROR_IGNORER = CheckoutFunctions(2)
    }
}
