/*
 * Holds exchange data whose order items carry a checked flag; the three methods read only the
 * checked items, answering whether there are any, how many, and which ones.
 */
package co.valmetro.weply.entity

import currency.CurrencyType
import util.CollectionUtils

class ExchangeInformation {
    var isTaxDeductible: Boolean = false
    var shippingGroupId: Long = 0
    var currencyType: CurrencyType = CurrencyType.USD
    var orderItemList: MutableList<ReturnExchangeOrderItem> = mutableListOf()
    var categoryList: MutableList<Category> = mutableListOf()
    var cautionList: MutableList<String> = mutableListOf()

    /**
     * Returns at the first checked item, so an empty list gives false.
     */
    fun hasChecked(): Boolean {
        for (item in orderItemList)
            if (item.checked)
                return true

        return false
    }

    fun getCheckedCount(): Int {
        return orderItemList.filter { it.checked }.size
    }

    /**
     * Filters the checked items in list order, then passes them through CollectionUtils.toList.
     */
    fun getReturnExchangeOrderItem(): List<ReturnExchangeOrderItem> {
        return CollectionUtils.toList(orderItemList.filter { it.checked })
    }

    class Category {
        var categoryId: Long = 0
        var userShouldPayForShippingCost: Boolean = false
        var description: String = ""
    }
}
