/*
 * Wires a return-order screen. createPresenter builds the presenter with this fragment and a new
 * ReturnRefundDataSource, and createView builds the view wrapper that holds this fragment.
 */
package app.returnorder

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import co.valmetro.weply.screen.my.orders.return_order.state3.ReturnOrderState3FragmentPresenter

class ReturnOrderState3Fragment :
    BaseFragment2<ReturnOrderState3Contract, ReturnOrderState3Fragment2>() {
    override fun createPresenter(): BasePresenter2 =
        ReturnOrderState3FragmentPresenter(this, ReturnRefundDataSource())

    override fun createView(): ArtistShopCallback = ReturnOrderState3Fragment2(
        this
    )
}
