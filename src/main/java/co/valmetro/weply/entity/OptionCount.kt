/*
 * Pairs a stock option with a chosen quantity and plus/minus enabled flags.
 */
package co.valmetro.weply.entity

class OptionCount(
        val option: SaleStockInfo
) {
    var quantity: Int = 0
    var minusEnabled: Boolean = false
    var plusEnabled: Boolean = false
}
