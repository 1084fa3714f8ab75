package app.base

/** The fragment presenter type under the name the cart fragment gives it. */
typealias ScreenPresenter = BasePresenter2
