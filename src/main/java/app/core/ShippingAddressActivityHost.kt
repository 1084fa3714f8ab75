package app.core

/**
 * The result of a payment page, as its return link's "status" parameter names it (matched without
 * regard to case). PaymentActivity.onBackPressed branches on the ordinal: NONE asks whether to
 * cancel the payment, PENDING warns that the payment is still being processed, SUCCESS and FAIL
 * open the order (its detail, or the order list without an order number), CANCEL just closes.
 */
enum class ShippingAddressActivityHost { NONE, PENDING, SUCCESS, FAIL, CANCEL }
