/*
 * Hosts the order filter screen. It supplies OrderFilterView and an OrderFilterPresenter built
 * with a new DomainInterface, and it slides the screen in from the bottom on open and out to the
 * bottom on close.
 */
package co.valmetro.weply.screen.my.orders.filter

import android.os.Bundle
import app.base.ActivityPresenter
import app.base.BaseActivity2
import co.valmetro.weply.R
import app.artist.ActivityFactory
import app.callbacks.DomainInterface
import app.orderfilter.OrderFilterView

class OrderFilterActivity : BaseActivity2() {
    companion object {
        @JvmField
        val initialValue = app.worker.ActivityArgs(17, 0)
    }

    override fun createView(): ActivityFactory {
        return OrderFilterView(this)
    }

    override fun createPresenter(): ActivityPresenter {
        return OrderFilterPresenter(this, DomainInterface())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
        // This runs right after super.finish() so the closing transition uses these animations.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }
}
