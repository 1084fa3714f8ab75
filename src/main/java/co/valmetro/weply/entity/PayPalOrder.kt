/*
 * Pairs an order sheet number with the PayPal token string for that order.
 */
package co.valmetro.weply.entity

data class PayPalOrder(val orderSheetNumber: Long,
                       val token: String)
