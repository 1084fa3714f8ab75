/*
 * An activity that hosts the exchange-order screen, supplying its presenter and screen to
 * BaseActivity2 through the two create overrides. It slides in from the right on open and slides
 * out to the right on finish.
 */
package co.valmetro.weply.screen.my.orders.exchange_order

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.billing.register.WebIntents
import co.valmetro.weply.R
import app.exchange.ExchangeOrderDomain
import app.exchange.ExchangeOrderScreen
import app.artist.ActivityFactory as BaseScreen

class ExchangeOrderActivity : BaseActivity2() {

    companion object {
        @JvmField
        val intentFactory = WebIntents(18, 0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter = ExchangeOrderPresenter(this, ExchangeOrderDomain())

    override fun createView(): BaseScreen = ExchangeOrderScreen(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the entry animation is in place from the start. It mirrors
        // finish, with the underlying screen holding still in both directions.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

}
