/*
 * Builds the second exchange-order step: createPresenter pairs a new
 * ExchangeOrderState2FragmentPresenter with a fresh OrderViewModel, and createView supplies the
 * ExchangeOrderState2View that draws the form for this fragment.
 */
package exchange.order.state2

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import app.exchangeorder.OrderViewModel
import exchangeorderstate2.ExchangeOrderState2Contract
import co.valmetro.weply.screen.my.orders.exchange_order.state2.ExchangeOrderState2FragmentPresenter

class ExchangeOrderState2Screen :
    BaseFragment2<ExchangeOrderState2Contract, ExchangeOrderState2View>() {
    override fun createPresenter(): BasePresenter2 {
        // Every call creates a new view model, so a recreated presenter starts with no category or
        // photo state.
        val viewModel = OrderViewModel()
        return ExchangeOrderState2FragmentPresenter(this, viewModel)
    }

    override fun createView(): ArtistShopCallback {
        return ExchangeOrderState2View(this)
    }
}
