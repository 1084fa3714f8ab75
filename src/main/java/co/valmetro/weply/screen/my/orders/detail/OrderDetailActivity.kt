/*
 * Hosts the order detail screen, pairing an OrderDetailPresenter over a new OrderDetailView with
 * an OrderDetailView2 layout. It slides in from the right on open and out to the right on close.
 * The companion holds a single launcher exposed under two names, plus a helper that builds this
 * screen's intent for a given order number.
 */
package co.valmetro.weply.screen.my.orders.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.worker.ActivityArgs
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.order.detail.OrderDetailView
import app.order.detail.OrderDetailView2

class OrderDetailActivity : BaseActivity2() {
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun createPresenter(): ActivityPresenter {
        return OrderDetailPresenter(this, OrderDetailView())
    }

    override fun createView(): ActivityFactory {
        return OrderDetailView2(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmField
        val launcher = ActivityArgs(14, 0)

        /** The same launcher under the name the order list reads it by. */
        @JvmField
        val factory = launcher

        /** This screen on the order [orderSheetNumber]. */
        @JvmStatic
        fun createIntent(context: Context, orderSheetNumber: Long): Intent = launcher.createIntent(context, orderSheetNumber)
    }
}
