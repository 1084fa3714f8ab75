package app.order.item

/** An exchange detail item row's listener: the handler that holds the items view and the item (its track tap goes through app.order.click.ClickDispatcher). */
interface OrderItemListener
