package address

/**
 * Which list of shipping addresses the pick-a-shipping-address screen is opened for: the checkout's
 * shipping group (CHECKOUT, with its shippingGroupId), or an order sheet's (with its orderSheetNumber),
 * the order detail's (OrderSheetLocal) or the return/exchange pick-up's (OrderSheetLocalGlobal).
 */
enum class ShippingAddressType {
    CHECKOUT, OrderSheetLocal, OrderSheetLocalGlobal
}
