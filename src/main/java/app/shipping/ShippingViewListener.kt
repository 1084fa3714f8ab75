package app.shipping

/** The edit button of a shipping address row (ShippingView) was tapped. */
interface ShippingViewListener {
    fun onEditClick()
}
