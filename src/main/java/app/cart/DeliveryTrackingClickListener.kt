/*
 * Handles clicks on the delivery tracking screen. Type 0 forwards a back press to the presenter.
 * Any other type opens the presenter's stored tracking address in an external browser, and does
 * nothing when that address is null or the presenter is locked.
 */
package app.cart

import android.view.View
import co.valmetro.weply.screen.my.orders.tracking.DeliveryTrackingPresenter

class DeliveryTrackingClickListener(private val view: DeliveryTrackingView, type: Int) : View.OnClickListener {
    private val type = type

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // back
                (this.view.presenter as DeliveryTrackingPresenter).onBackPressed()
            }
            else -> {
                // open the tracking page
                with(this.view.presenter as DeliveryTrackingPresenter) {
                    // DeliveryTrackingPresenterCallback fills trackingNumber from
                    // Tracking.trackingUrl, so it holds the link rather than the invoice number.
                    // Before the tracking has loaded it may be null.
                    trackingNumber?.let {
                        if (isLocked.not()) {
                            openExternalBrowser(it)
                            releaseLock()
                        }
                    }
                }
            }
        }
    }
}
