/*
 * Hosts the delivery-tracking screen by pairing a DeliveryTrackingPresenter, given a new
 * CartState, with a DeliveryTrackingView2. The screen slides in from the bottom and slides back
 * out on close. The launch intent carries the order item id under the "orderItemId" extra, which
 * the presenter reads.
 */
package co.valmetro.weply.screen.my.orders.tracking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity2
import app.cart.CartState
import app.cart.DeliveryTrackingView2
import co.valmetro.weply.R

class DeliveryTrackingActivity : BaseActivity2() {

    companion object {
        /** Builds this screen's intent; the order detail's track click opens it with the item's id. */
        @JvmField
        val intentFactory = IntentFactory()
    }

    class IntentFactory {
        fun trackingIntent(context: Context, orderItemId: Long): Intent =
            Intent(context, DeliveryTrackingActivity::class.java).putExtra("orderItemId", orderItemId)
    }

    override fun createPresenter(): DeliveryTrackingPresenter {
        return DeliveryTrackingPresenter(this, CartState())
    }

    override fun createView(): DeliveryTrackingView2 {
        return DeliveryTrackingView2(this)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the closing transition uses the slide-out instead of the
        // default animation.
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the opening transition slides up while the screen
        // underneath holds still.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }
}
