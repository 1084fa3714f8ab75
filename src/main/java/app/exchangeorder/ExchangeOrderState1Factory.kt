/*
 * Supplies the step-one exchange-order screen, pairing a presenter built with a new OrderViewModel
 * with a view bound to this fragment.
 */
package app.exchangeorder

import app.base.BaseFragment2
import co.valmetro.weply.screen.my.orders.exchange_order.state1.ExchangeOrderState1FragmentPresenter

class ExchangeOrderState1Factory : BaseFragment2<OrderRouter, ExchangeOrderState1View>() {
    override fun createPresenter() = ExchangeOrderState1FragmentPresenter(this, OrderViewModel())

    override fun createView() = ExchangeOrderState1View(this)
}
