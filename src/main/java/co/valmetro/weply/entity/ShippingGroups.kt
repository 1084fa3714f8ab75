/*
 * Holds a cart's shipping groups and fills each group's checked map with its sales whose option is
 * not sold out.
 */
package co.valmetro.weply.entity

class ShippingGroups {
    var shippingGroupList: MutableList<ShippingGroup> = ArrayList()
    var isExistSoldOutSale = false


    /**
     * Sales without an option are skipped. Entries are only added, and a later sale with the same
     * key replaces an earlier one.
     */
    fun initializeCheckedOptionHashMap() {
        shippingGroupList.forEach { shippingGroup ->
            shippingGroup.saleGroupList.forEach { saleList ->
                saleList.forEach { sale ->
                    sale.option?.run {
                        if (!isSoldOut) {
                            shippingGroup.checkedOptionHashMap[sale.optionHashKey] = sale
                        }
                    }
                }
            }
        }
    }
}
