package returnorder

/**
 * The return request's three steps: the items, the reason with its photos, and the pick-up
 * address with the refund. The pager shows one page per step, in this order.
 */
enum class ReturnOrderState {
    STATE1,
    STATE2,
    STATE3,
}
