package checkoutviews

/** A card item's listener: the card row it sits in. */
typealias CardItemHandler = app.checkout.EvleraCardPaymentView
