package app.order.item

/** What an exchange item row hands its track click to. */
interface OrderItemListener
