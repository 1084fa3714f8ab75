/*
 * Holds one sale option's stock id, name, sold-out flag and optional order limit.
 */
package co.valmetro.weply.entity

open class Option {

    var saleStockId: Long = 0
    var saleOptionName: String = ""

    var isSoldOut: Boolean = false
    var orderLimit: SaleDetail.OrderLimit? = null

    var podOptionSellCode: String? = null

}
