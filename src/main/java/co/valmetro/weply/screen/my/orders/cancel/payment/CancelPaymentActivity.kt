/*
 * Hosts the cancel-payment screen on the base activity, pairing a CancelPaymentPresenter over a
 * fresh CacheHolder with a CancelPaymentView. It slides in from the right on open and out to the
 * right on close, while the screen beneath holds still.
 */
package co.valmetro.weply.screen.my.orders.cancel.payment

import android.os.Bundle
import app.artist.ActivityFactory
import app.base.ActivityPresenter
import app.base.BaseActivity2
import app.order.click.CacheHolder
import app.order.click.CancelPaymentView
import co.valmetro.weply.R
import app.billing.shipping.ActivityIntents

class CancelPaymentActivity : BaseActivity2() {
  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
  }

  override fun createPresenter(): ActivityPresenter {
    return CancelPaymentPresenter(this, CacheHolder())
  }

  override fun createView(): ActivityFactory {
    return CancelPaymentView(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
    super.onCreate(savedInstanceState)
  }

  companion object {
    /**
     * The order detail presenter builds the intent for this screen from this launcher.
     */
    @JvmField
    val launcher = ActivityIntents(14, 0)
  }
}
