package app.cart.actions

/** The cart's sale trackers under the names the delete and edit flows give them. */
typealias AddToCartTracker = SaleDeleteConfirmTracker
typealias AddToCartFailTracker = SaleDeleteCancelTracker
typealias DeleteConfirmTracker = SaleListDeleteConfirmTracker
typealias DeleteCancelTracker = SaleListDeleteCancelTracker
typealias PodEditTracker = SaleByfansEditTracker
