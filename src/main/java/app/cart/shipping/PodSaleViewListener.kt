package app.cart.shipping

/** A sale row's check box changed (SaleSelectAltAction keeps the group in step). */
interface PodSaleViewListener {
    fun onCheckChanged(isChecked: Boolean)
}

/** The sale row's listener under the name ShippingGroupSaleView gives it. */
typealias ShippingGroupSaleListener = PodSaleViewListener

/** The sale row's listener under the name its click listener casts it to. */
typealias ShippingGroupSaleCallback = SaleSelectAltAction
