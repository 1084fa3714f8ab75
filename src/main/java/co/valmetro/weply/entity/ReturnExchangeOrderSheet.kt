/*
 * One return or exchange sheet, defaulting to zero ids, empty items and timestamps, USD.
 */
package co.valmetro.weply.entity

import currency.CurrencyType

class ReturnExchangeOrderSheet {
    var returnId = 0L

    var orderItemList: MutableList<OrderItem> = ArrayList()

    var orderSheetNumber = 0L

    var createdAt = ""

    var currencyType = CurrencyType.USD

    var updatedAt = ""
}
