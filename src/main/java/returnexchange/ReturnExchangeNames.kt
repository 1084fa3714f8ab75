package returnexchange

/** The return/exchange list's view under the name the list's paging uses. */
internal typealias ReturnExchangeOrderListView = app.refund.ReturnExchangeOrderListFragment

/** The return/exchange list's page callbacks under the name the list's paging uses. */
internal typealias ReturnExchangeCallback = app.refund.ReturnExchangeOrderListCallback
