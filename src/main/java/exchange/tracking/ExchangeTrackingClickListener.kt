/*
 * Handles the tracking screen's taps by type code: 0 sends back navigation to the presenter, and
 * any other value opens the stored tracking URL in an external browser.
 */
package exchange.tracking

import android.view.View
import co.valmetro.weply.screen.my.return_exchange.tracking.exchange.ExchangeDeliveryTrackingPresenter

class ExchangeTrackingClickListener(val owner: ExchangeDeliveryTrackingView3, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (owner.presenter as ExchangeDeliveryTrackingPresenter).onBackPressed()
            }
            else -> {
                val presenter = owner.presenter as ExchangeDeliveryTrackingPresenter
                // Stays null until ExchangeTrackingCallback stores a URL, so taps before the
                // result arrives do nothing.
                if (presenter.trackingNumber == null) {
                    return
                }

                // Does nothing while the presenter is locked; after opening the browser it calls
                // releaseLock.
                if (!presenter.isLocked()) {
                    presenter.openExternalBrowser(presenter.trackingNumber!!)
                    presenter.releaseLock()
                }
            }
        }
    }
}
