/*
 * Mutable holder for cancel details: a tax flag, a currency defaulting to USD, category and refund
 * text lists, order items, and optional membership cancel texts.
 */
package co.valmetro.weply.entity

import currency.CurrencyType

class CancelInformation {
    var isTaxDeductible: Boolean = false
    /**
     * Null when there are no membership cancel texts; the nested benefits and cautionInfos lists
     * may also be null.
     */
    var membershipCancelInformation: MembershipCancelInformation? = null
    var currencyType: CurrencyType = CurrencyType.USD
    var cancelCategoryList: MutableList<String> = mutableListOf()
    var orderItemList: MutableList<OrderItem> = mutableListOf()
    var refundInformationList: MutableList<String> = mutableListOf()

    class MembershipCancelInformation {
        var benefits: List<String>? = null
        var cautionInfos: List<String>? = null
        var cancelTitle: String = ""
        var cancelDescription: String = ""
        var cancelConfirmTitle: String = ""
        var cancelConfirmDescription: String = ""
    }
}
