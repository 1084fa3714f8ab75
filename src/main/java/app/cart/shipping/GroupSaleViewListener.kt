package app.cart.shipping

/** A membership row's check box changed, or its sale or delete control was tapped. */
interface GroupSaleViewListener {
    fun onCheckChanged(isChecked: Boolean)

    fun onGroupSaleClicked(view: ShippingGroupMembershipView)

    fun onGroupSaleDeleteClicked(view: ShippingGroupMembershipView)
}
