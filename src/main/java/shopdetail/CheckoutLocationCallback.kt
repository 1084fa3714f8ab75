package shopdetail

import android.location.Location
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import dialog.showAlertDialog
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The detail's pickup distance check (results 10010 and 10012, and the loaded pickup sale): keeps
 * the location got and, when none could be had, says so; when it lies beyond the sale's distance
 * limit, tells the member where the pickup is possible, as the cart's pickup check does.
 */
class CheckoutLocationCallback(val presenter: ShopDetailPresenter) : LocationCallback {
    override fun onLocation(location: Location?) {
        presenter.lastLocation = location
        if (location == null) {
            presenter.activity.bindingView.showToast(0, presenter.getStringRes(R.string.t_failed_gps))
            return
        }
        val pickupInformation = presenter.detailState().saleDetail.value?.pickupInformation ?: return
        val distanceLimit = pickupInformation.distanceLimit ?: return
        if (pickupInformation.location.distanceTo(location) <= distanceLimit) return
        // metres to km, and to miles cut to one decimal place
        val distanceLimitKm = distanceLimit.toDouble() / 1000
        val miles = DecimalFormat("0.0").run {
            roundingMode = RoundingMode.DOWN
            format(distanceLimit * 0.0006213712)
        }
        presenter.activity.bindingView.showAlertDialog(
            presenter.getFormattedString(R.string.t_possible_pickup_area, pickupInformation.locationName, distanceLimitKm.toString(), miles),
            presenter.getStringRes(R.string.t_ok), null, null, true
        )
    }
}
