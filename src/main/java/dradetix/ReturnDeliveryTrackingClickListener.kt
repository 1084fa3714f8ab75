/*
 * Routes clicks on the tracking screen to its presenter, choosing the action by the index given at
 * construction.
 */
package dradetix

import android.view.View
import co.valmetro.weply.screen.my.return_exchange.tracking.return_.ReturnDeliveryTrackingPresenter

class ReturnDeliveryTrackingClickListener(
    private val owner: ReturnDeliveryTrackingActivity2,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val presenter = owner.presenter as ReturnDeliveryTrackingPresenter

        // Index 0 means back; every other index, including 1, takes the browser branch.
        when (index) {
            0 -> {
                presenter.onBackPressed()
            }

            else -> {
                presenter.run {
                    val trackingNumber = trackingNumber

                    // Nothing opens while no tracking value has been stored yet or while the
                    // presenter is locked.
                    if (trackingNumber != null && !isLocked) {
                        openExternalBrowser(trackingNumber)

                        releaseLock()
                    }
                }
            }
        }
    }
}
