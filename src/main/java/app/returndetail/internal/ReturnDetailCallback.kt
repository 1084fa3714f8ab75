package app.returndetail.internal

import app.orderdetail2.ReturnDetailItemsListener

/** The return detail's item list listener: the row clicks reach the screen and its presenter. */
class ReturnDetailCallback(val screen: ReturnDetailActivityDelegate) : ReturnDetailItemsListener
