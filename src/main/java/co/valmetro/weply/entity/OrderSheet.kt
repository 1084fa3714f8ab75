/*
 * Groups one order sheet's items with its membership info, delivery day count and start date,
 * pre-sale flag, creation time and currency, which defaults to USD.
 */
package co.valmetro.weply.entity

import currency.CurrencyType

class OrderSheet {

    var orderSheetNumber: Long = 0

    var orderItemList: MutableList<OrderItem> = ArrayList()

    var membershipInformation: MembershipInformation? = null

    var deliveryAllowDays: Int = 0

    var deliveryStartDate: String = ""

    var isDisplayPreSale: Boolean = false

    var createdAt: String = ""

    var currencyType: CurrencyType = CurrencyType.USD

}
