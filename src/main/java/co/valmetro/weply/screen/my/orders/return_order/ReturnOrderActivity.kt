/*
 * Activity hosting the return-order screen. It slides in from the right on create and out to the
 * right on finish. Its base class hooks pair a ReturnOrderPresenter holding a new
 * ReturnStateViewModel with a ReturnOrderActivity2 as the view.
 */
package co.valmetro.weply.screen.my.orders.return_order

import android.os.Bundle

import co.valmetro.weply.R

import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.billing.register.WebIntents
import returnorder.ReturnOrderActivity2
import returnorder.ReturnStateViewModel

class ReturnOrderActivity : BaseActivity2() {
    companion object {
        @JvmField
        val intentFactory = WebIntents(17, 0)
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish() so that the exit animation takes effect.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): ActivityPresenter {
        return ReturnOrderPresenter(this, ReturnStateViewModel())
    }

    override fun createView(): ActivityFactory {
        return ReturnOrderActivity2(this)
    }
}
