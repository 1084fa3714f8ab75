package address

/** Which list of shipping addresses the pick-a-shipping-address screen is opened for (the checkout's, for its order sheet). */
enum class ShippingAddressType {
    CHECKOUT
}
