package app.cart.actions

/** The cart presenter's callbacks under the name its error paths give them (case 4 handles the error, 8 logs out first). */
typealias CartErrorAction = CartFragmentLambda
