/*
 * Receives a location result for on-site pickup and decides whether the user is close enough,
 * calling exactly one of two callbacks. The fix is stored on the presenter first and read back for
 * the check. A GPS failure shows a toast. A resolvable error is handed to the presenter under
 * request code 10023.
 */
package app.shop.checkout

import android.location.Location
import co.valmetro.weply.R
import co.valmetro.weply.entity.PickupInformation
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import com.google.android.gms.common.api.ResolvableApiException
import app.download.LocationListener
import ui.spinner.StyledToast

internal class PickupLocationListener(private val presenter: ShopCheckoutPresenter,
                                      private val pickupInformation: PickupInformation?,
                                      private val onNearby: Function0<*>,
                                      private val onFar: Function0<*>) : LocationListener {

    private val requestCode: Int = 10023

    override fun onFailure() {
        StyledToast.show(presenter.activity.context, presenter.getStringRes(R.string.t_failed_gps), 1)
    }

    override fun onResolutionRequired(exception: ResolvableApiException) {
        try {
            presenter.resolveApiException(exception, requestCode)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onLocation(w: Location?) {

        presenter.location = w

        val desiredLocation = pickupInformation?.location
        val currentLocation = presenter.location
        val distanceLimit = pickupInformation?.distanceLimit

        // With no distance limit, the user counts as nearby without any check. With a limit, a
        // missing target or fix counts as far. Example: with a limit of 500, a distance of 480 or
        // exactly 500 calls onNearby, while 520 calls onFar.
        if (distanceLimit == null ||
            desiredLocation != null && currentLocation != null && desiredLocation.distanceTo(currentLocation) <= distanceLimit) {
            onNearby.invoke()
            return
        }
        onFar.invoke()
    }
}
