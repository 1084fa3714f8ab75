/*
 * Holds return choices: categories, cautions, and order items each wrapped with a checked flag.
 * hasChecked, getCheckedCount and getReturnExchangeOrderItem all read those flags without changing
 * orderItemList. The last two filter a copy, and the returnExchangeOrderItems property just calls
 * getReturnExchangeOrderItem.
 */
package co.valmetro.weply.entity

import currency.CurrencyType
import util.CollectionUtils

class ReturnInformation {
    var categoryList: MutableList<Category> = ArrayList()

    var orderItemList: MutableList<ReturnExchangeOrderItem> = ArrayList()

    var isTaxDeductible = false

    var currencyType = CurrencyType.USD

    var cautionList: MutableList<String> = ArrayList()

    var shippingGroupId: Long = 0

    /**
     * Stops at the first checked item and returns false for an empty list.
     */
    fun hasChecked(): Boolean {
        for (returnExchangeOrderItem in orderItemList) {
            if (returnExchangeOrderItem.checked) {
                return true
            }
        }
        return false
    }

    fun getCheckedCount(): Int {
        // Removes unchecked entries from a copy so orderItemList stays intact; three items with
        // one checked gives 1.
        var checkedItem = orderItemList.toMutableList()
        val iterator: MutableIterator<ReturnExchangeOrderItem> = checkedItem.iterator()
        while (iterator.hasNext()) {
            val returnExchangeOrderItem = iterator.next()
            if (returnExchangeOrderItem.checked) {
                continue
            }

            iterator.remove()
        }

        return checkedItem.size
    }

    /** The checked items, under the name the return's steps read them by. */
    @get:JvmName("returnExchangeOrderItems") val returnExchangeOrderItem: List<ReturnExchangeOrderItem> get() = getReturnExchangeOrderItem()

    /**
     * Same filter as getCheckedCount, but returns the checked items, kept in their order, through
     * CollectionUtils.toList.
     */
    fun getReturnExchangeOrderItem(): List<ReturnExchangeOrderItem> {
        var returnExchangeOrderItems = orderItemList.toMutableList()
        val iterator = returnExchangeOrderItems.iterator()
        while (iterator.hasNext()) {
            val returnExchangeOrderItem = iterator.next()
            if (returnExchangeOrderItem.checked) {
                continue
            }

            iterator.remove()
        }

        return CollectionUtils.toList(returnExchangeOrderItems)
    }

    class Category {
        var categoryId: Long = 0

        var userShouldPayForShippingCost = false

        var description = ""
    }
}
