package app.checkout

import co.valmetro.weply.screen.shop.checkout.view.PaymentTypeView

/** The PayPal row's one-click check listener: the payment type list and the row's position in it. */
class PayPalCheckedChangeListener(val paymentTypeView: PaymentTypeView, val selectedIndex: Int)
