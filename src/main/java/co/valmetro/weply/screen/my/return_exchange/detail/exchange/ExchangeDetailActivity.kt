/*
 * Hosts the exchange detail screen: it hands the base activity a new presenter and view, and plays
 * a slide-in-from-right transition on open and a slide-out on finish. Callers start it through one
 * of the two createIntent builders, which put either a "returnId" Long or a "deepLink" Uri into
 * the extras that the presenter reads.
 */
package co.valmetro.weply.screen.my.return_exchange.detail.exchange

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import exchangedetail.ExchangeDetailDomainInterface
import app.exchangedetail.ExchangeDetailView
import app.billing.shipping.ActivityIntents
import app.artist.ActivityFactory as BaseActivityView

class ExchangeDetailActivity : BaseActivity2() {
    companion object {
        val intents = ActivityIntents(18, 0)

        /** The detail of the return/exchange sheet [returnId]. */
        @JvmStatic
        fun createIntent(context: android.content.Context, returnId: Long): android.content.Intent =
            android.content.Intent(context, ExchangeDetailActivity::class.java).putExtra("returnId", returnId)

        /** The detail a exchangeDetail deep link names. */
        @JvmStatic
        fun createIntent(context: android.content.Context, deepLink: android.net.Uri): android.content.Intent =
            android.content.Intent(context, ExchangeDetailActivity::class.java).putExtra("deepLink", deepLink)
    }
    
    /**
     * The exit transition is requested after super.finish(), so it applies to this activity's
     * closing.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    /**
     * Each call builds a new domain interface, and the presenter gets it together with this
     * activity.
     */
    override fun createPresenter(): ActivityPresenter {
        val domainInterface = ExchangeDetailDomainInterface()
        return ExchangeDetailPresenter(this, domainInterface)
    }

    override fun createView(): BaseActivityView {
        return ExchangeDetailView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is requested before super.onCreate runs the base class setup.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}
