/*
 * Activity hosting the order list. It slides in from the right when created and out to the right
 * when finished. Through the base class's createPresenter and createView hooks, it pairs an
 * OrderListPresenter holding a new OrderViewModel with an OrderListView. createIntent stores the
 * deep link Uri under the "deepLink" extra, which OrderListPresenter.onReceiveIntent reads back.
 */
package co.valmetro.weply.screen.my.orders.list

import android.os.Bundle

import co.valmetro.weply.R

import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.my.orders.OrderListView
import app.my.orders.OrderViewModel
import app.worker.ActivityArgs

class OrderListActivity : BaseActivity2() {
    companion object {
        @JvmField
        val factory = ActivityArgs(16, 0)

        /** The list opened on a "deepLink" (an orderDetail link opens the order it names). */
        @JvmStatic
        fun createIntent(context: android.content.Context, deepLink: android.net.Uri): android.content.Intent =
            android.content.Intent(context, OrderListActivity::class.java).putExtra("deepLink", deepLink)
    }

    override fun finish() {
        super.finish()
        // Android requires overridePendingTransition to be called right after finish for the exit
        // animation to take effect, so it follows super.finish().
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the entering transition before the base class's onCreate runs.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): ActivityPresenter {
        return OrderListPresenter(this, OrderViewModel())
    }

    override fun createView(): ActivityFactory {
        return OrderListView(this)
    }
}
