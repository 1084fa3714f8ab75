package app.exchangedetail

import orderitem.OrderItemListener

/** The exchange detail's item list listener: the row clicks reach the screen and its presenter. */
class ExchangeDetailItemListener(val screen: ExchangeDetailView) : OrderItemListener
