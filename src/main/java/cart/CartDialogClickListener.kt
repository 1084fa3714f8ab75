package cart

/** The network-error dialog's buttons (0 closes, any other also fetches the cart again). */
typealias CartDialogClickListener = app.cart.actions.CartDialogClickListener2
