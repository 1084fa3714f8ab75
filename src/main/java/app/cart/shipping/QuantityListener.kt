package app.cart.shipping

/** What an option row's quantity stepper and delete control report (ShippingGroupSaleAction). */
interface QuantityListener {
    fun onDeleteSaleOptionClicked(view: ShippingGroupSaleOptionView)

    fun onMinusQuantityClicked(view: ShippingGroupSaleOptionView)

    fun onPlusQuantityClicked(view: ShippingGroupSaleOptionView)

    fun onQuantityTextChanged(view: ShippingGroupSaleOptionView, quantity: Int, hasFocus: Boolean)

    fun onQuantityActionEnter(hasFocus: Boolean)
}
