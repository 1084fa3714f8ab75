package cart

/** The cart presenter's callbacks, one class whose case id picks the callback. */
typealias CartPresenterCallback = app.cart.actions.CartFragmentLambda
