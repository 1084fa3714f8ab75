package orderitem

/** What the exchange detail's item list hands its rows' track clicks to (the exchange detail's screen). */
interface OrderItemListener
