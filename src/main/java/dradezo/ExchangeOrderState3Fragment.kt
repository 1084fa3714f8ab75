package dradezo

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import co.valmetro.weply.screen.my.orders.exchange_order.state3.ExchangeOrderState3FragmentPresenter

class ExchangeOrderState3Fragment : BaseFragment2<ExchangeOrderState3Contract, ExchangeOrderState3View>() {

    /**
     * Presenter and view both get this fragment as owner; the presenter also receives a new
     * DateUnit.
     */
    override fun createPresenter(): BasePresenter2 {
        return ExchangeOrderState3FragmentPresenter(this, DateUnit())
    }

    override fun createView(): ArtistShopCallback {
        return ExchangeOrderState3View(this)
    }
}
