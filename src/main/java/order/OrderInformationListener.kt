package order

/** Who the order-complete screen's order information row reports to (its voucher save button). */
interface OrderInformationListener
