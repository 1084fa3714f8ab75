/*
 * Hosts the exchange delivery tracking screen, giving the base activity an
 * ExchangeDeliveryTrackingPresenter built on a new ExchangeDeliveryTrackingDomain and an
 * ExchangeDeliveryTrackingViewImpl as its view. The screen slides up from the bottom when it opens
 * and back down when it finishes.
 */
package co.valmetro.weply.screen.my.return_exchange.tracking.exchange

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import exchange.tracking.ExchangeDeliveryTrackingDomain
import exchange.tracking.ExchangeDeliveryTrackingView3 as ExchangeDeliveryTrackingViewImpl

class ExchangeDeliveryTrackingActivity : BaseActivity2() {
    override fun createPresenter(): ActivityPresenter {
        val domainInterface = ExchangeDeliveryTrackingDomain()
        val presenter = ExchangeDeliveryTrackingPresenter(this, domainInterface)
        return presenter
    }

    override fun createView(): ActivityFactory {
        return ExchangeDeliveryTrackingViewImpl(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the slide-in-from-bottom transition applies while the
        // previous screen holds.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Comes after super.finish() so the slide-down animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    companion object {
        const val NO_REQUEST = 0
    }
}
