/*
 * Location listener that only stores a received location, which may be null, on the presenter.
 * Failure, cancellation and resolution-required results are ignored and leave the stored location
 * unchanged.
 */
package shop.detail.callbacks

import android.location.Location

import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter

import com.google.android.gms.common.api.ResolvableApiException

import app.download.LocationListener

class LocationCallback(
    val presenter: ShopDetailPresenter
) : LocationListener {

    override fun onLocationReceived(location: Location?) { presenter.location = location }

    override fun onFailure() { }

    override fun onCancel() { }

    override fun onResolutionRequired(exception: ResolvableApiException) { }
}
