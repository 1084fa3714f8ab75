package app.cart.actions

/** The dismiss listener of the cart's dialogs (mode 0 releases the presenter's lock). */
typealias CartDialogDismissListener = app.artist.DismissDispatchListener
