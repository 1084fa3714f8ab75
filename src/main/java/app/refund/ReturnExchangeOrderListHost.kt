package app.refund

import app.artist.ActivityDialogHelper

/** What the return/exchange list's adapter hands its row clicks to: the list screen's view. */
open class ReturnExchangeOrderListHost(val view: ActivityDialogHelper)

typealias ReturnExchangeOrderListFragmentListener = ReturnExchangeOrderListHost
