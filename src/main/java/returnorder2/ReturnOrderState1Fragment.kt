/*
 * Fragment that builds a ReturnOrderState1FragmentPresenter from itself and a new OrderViewModel,
 * paired with a ReturnOrderState1View around this fragment.
 */
package returnorder2

import app.base.BaseFragment2
import app.exchangeorder.OrderViewModel
import co.valmetro.weply.screen.my.orders.return_order.state1.ReturnOrderState1FragmentPresenter

class ReturnOrderState1Fragment : BaseFragment2<ReturnOrderState1Contract, ReturnOrderState1View>() {

    override fun createPresenter() = ReturnOrderState1FragmentPresenter(this, OrderViewModel())

    override fun createView() = ReturnOrderState1View(this)

}
