package app.shipping.address

/** What the pick-a-shipping-address list's rows hand their taps to, by the row's position. */
interface ShippingAddressListener {
    fun onUserNXShipping(position: Int)
    fun onEdit(position: Int)
}
