/*
 * Hosts the return/exchange order list screen: the base activity receives a presenter built on a
 * fresh RefundViewModel and a ReturnExchangeOrderListFragment as its view, and the screen slides
 * in from the right. createIntent puts an optional deep link under the "deepLink" extra, which the
 * presenter reads in onReceiveIntent to decide between opening a detail screen and loading the
 * list.
 */
package co.valmetro.weply.screen.my.return_exchange.list

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.refund.RefundViewModel
import app.refund.ReturnExchangeOrderListFragment

class ReturnExchangeOrderListActivity : BaseActivity2() {
    override fun createPresenter(): ActivityPresenter {
        val domainInterfaceRefund = RefundViewModel()
        val presenter = ReturnExchangeOrderListPresenter(this, domainInterfaceRefund)
        return presenter
    }

    override fun createView(): ActivityFactory {
        return ReturnExchangeOrderListFragment(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate: the new screen slides in from the right while the previous
        // one holds still.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // Placed after super.finish() so the slide-out-right animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    companion object {
        /** The list, or with [deepLink] the return/exchange detail it names. */
        @JvmStatic
        fun createIntent(context: android.content.Context, deepLink: android.net.Uri? = null): android.content.Intent =
            android.content.Intent(context, ReturnExchangeOrderListActivity::class.java).putExtra("deepLink", deepLink)
    }
}
