/*
 * Screen fragment for the return-reason step that builds its presenter with a new OrderViewModel
 * and uses ReturnOrderState2View as its view.
 */
package app.ui.click

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import app.exchangeorder.OrderViewModel
import co.valmetro.weply.screen.my.orders.return_order.state2.ReturnOrderState2FragmentPresenter

/**
 * 주문 반품 사유 2차 화면
 */
class ReturnOrderState2Fragment : BaseFragment2<ReturnOrderState2Contract, ReturnOrderState2View>() {
    override fun createPresenter(): BasePresenter2
    {
        // Each call creates a fresh OrderViewModel, so presenters do not share view-model state.
        return ReturnOrderState2FragmentPresenter(this, OrderViewModel())
    }

    override fun createView(): ArtistShopCallback
    {
        return ReturnOrderState2View(this)
    }
}
