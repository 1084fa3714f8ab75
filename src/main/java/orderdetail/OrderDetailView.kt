package orderdetail

/** The order detail's view under the name the dialogs' click dispatcher casts to. */
typealias OrderDetailView = app.order.detail.OrderDetailView2
