/*
 * Supplies the presenter, built on a new model, and the view for the third exchange-order step.
 * Both receive this same fragment instance.
 */
package dradezo

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import exchangeorderstate3.ExchangeOrderState3Contract
import exchangeorderstate3.ExchangeOrderState3Model
import co.valmetro.weply.screen.my.orders.exchange_order.state3.ExchangeOrderState3FragmentPresenter

class ExchangeOrderState3Fragment : BaseFragment2<ExchangeOrderState3Contract, ExchangeOrderState3View>() {

    override fun createPresenter(): BasePresenter2 {
        return ExchangeOrderState3FragmentPresenter(this, ExchangeOrderState3Model())
    }

    override fun createView(): ArtistShopCallback {
        return ExchangeOrderState3View(this)
    }
}
