package shopdetail

/** The product detail's view and listener under the names the shared handlers use. */
typealias ShopDetailDialogView = shop.detail.callbacks.ShopDetailView
typealias ShopDetailZoomListener = shop.detail.callbacks.ShopDetailListener
