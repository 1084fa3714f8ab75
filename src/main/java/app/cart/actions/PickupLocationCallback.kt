/*
 * Receives location results for a pickup check, either for the cart screen (type 0) or the shop
 * detail screen (any other type). A failure shows a GPS-failed toast. A resolvable settings error
 * starts its resolution dialog with requestCode. A new location is stored on the presenter and
 * compared with the pickup point's distance limit. Within the limit, onInRange runs; otherwise a
 * message shows the limit in kilometres and in miles, truncated to one decimal place.
 */
package app.cart.actions

import android.location.Location
import androidx.lifecycle.LifecycleEventObserver
import app.download.LocationListener
import co.valmetro.weply.R
import co.valmetro.weply.entity.PickupInformation
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import com.google.android.gms.common.api.ResolvableApiException
import dialog.showAlertDialog
import root.detect.IoHelper
import shop.detail.callbacks.ShopDetailView
import ui.spinner.StyledToast
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Type decides the presenter cast in every callback; a presenter of the other kind throws
 * ClassCastException.
 */
class PickupLocationCallback(
        val presenter: LifecycleEventObserver,
        val pickupInformation: PickupInformation?,
        val onInRange: Function0<*>,
        val requestCode: Int,
        val type: Int
) : LocationListener {

        override fun onFailure() {
        when (type) {
            0 -> {
                val cartPresenter = presenter as CartFragmentPresenter
                // The third argument, 1, is passed to StyledToast unchanged.
                StyledToast.show(cartPresenter.requireContext(), cartPresenter.getString(R.string.t_failed_gps), 1)
            }
            else -> {
                val shopPresenter = presenter as ShopDetailPresenter
                StyledToast.show(shopPresenter.activity.hostContext, shopPresenter.getString(R.string.t_failed_gps), 1)
            }
        }
    }

    override fun onResolutionRequired(exception: ResolvableApiException) {
        when (type) {
            0 -> {
                // Errors from the cast or from starting the resolution are swallowed, so the user
                // sees nothing.
                try {
                    val cartPresenter = presenter as CartFragmentPresenter
                    exception.startResolutionForResult(cartPresenter.activity, requestCode)
                } catch (e: Exception) {
                }
            }
            else -> {
                try {
                    exception.startResolutionForResult((presenter as ShopDetailPresenter).activity, requestCode)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onLocation(location: Location?) {
        when (type) {
            0 -> {
                val cartPresenter = presenter as CartFragmentPresenter
                // Stored before the range check, so the presenter keeps the latest location even
                // when it is out of range or null.
                cartPresenter.currentLocation = location
                val pickupLocation = pickupInformation?.location
                val currentLocation = cartPresenter.currentLocation
                val distanceLimit = pickupInformation?.distanceLimit
                // A null limit means no limit, so onInRange runs. With a limit set, a missing
                // pickup location or current location falls to the message branch.
                // Location.distanceTo returns metres, so the limit is read as metres.
                if (distanceLimit == null
                        || pickupLocation != null && currentLocation != null && pickupLocation.distanceTo(currentLocation) <= distanceLimit) {
                    onInRange()
                } else {
                    // Example: a limit of 5000 gives 5.0, shown as "5.0".
                    val distanceLimitKm = pickupInformation?.distanceLimit?.let { it.toDouble() / 1000 } ?: 0.0
                    // metres to miles
                    val distanceLimitMiles = pickupInformation?.distanceLimit?.let { it * 0.0006213712 } ?: 0.0
                    // Assumes the host's fragment view is a CartFragmentView; any other view
                    // throws.
                    val view = cartPresenter.host.getFragmentView() as CartFragmentView
                    val locationName = pickupInformation?.locationName ?: ""
                    val scale = 10.0
                    // truncate to one decimal place
                    val miles = String.format("%.1f", Math.floor(distanceLimitMiles * scale) / scale)
                    IoHelper.showMessage(view,
                            cartPresenter.getFormattedString(R.string.t_possible_pickup_area, locationName, distanceLimitKm.toString(), miles),
                            cartPresenter.getString(R.string.t_ok))
                }
            }
            else -> {
                val shopPresenter = presenter as ShopDetailPresenter
                // Stored before the range check, as in the cart branch.
                shopPresenter.lastLocation = location
                val pickupLocation = pickupInformation?.location
                val currentLocation = shopPresenter.lastLocation
                val distanceLimit = pickupInformation?.distanceLimit
                if (distanceLimit == null
                        || pickupLocation != null && currentLocation != null && pickupLocation.distanceTo(currentLocation) <= distanceLimit) {
                    onInRange()
                } else {
                    val distanceLimitKm = pickupInformation?.distanceLimit?.let { it.toDouble() / 1000 } ?: 0.0
                    // metres to miles
                    val distanceLimitMiles = pickupInformation?.distanceLimit?.let { it * 0.0006213712 } ?: 0.0
                    // Assumes the activity's binding view is a ShopDetailView.
                    val view = shopPresenter.activity.bindingView as ShopDetailView
                    val locationName = pickupInformation?.locationName ?: ""
                    // RoundingMode.DOWN truncates, giving the same one-decimal result as the floor
                    // in the cart branch for non-negative limits: 3.106856 gives "3.1".
                    val miles = DecimalFormat("0.0").run {
                        roundingMode = RoundingMode.DOWN
                        format(distanceLimitMiles)
                    }
                    view.showAlertDialog(
                            shopPresenter.getFormattedString(R.string.t_possible_pickup_area, locationName, distanceLimitKm.toString(), miles),
                            shopPresenter.getString(R.string.t_ok), null, null, false)
                }
            }
        }
    }
}
