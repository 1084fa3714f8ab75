package app.orderdetail2

/** What the return detail's item list hands its rows' track clicks to (the return detail's screen). */
interface ReturnDetailItemsListener
