package orderlist

/** The order list's page handler (kind 0 a page, 1 a failure) under the name its scroll listener uses. */
typealias OrderListCallback = app.my.orders.OrderListLoadHandler
