package app.download

import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException

/**
 * What a pickup check (the cart's, the checkout's) is told of its location request: the location
 * got, or a failure when none can be had. As a LocationProvider's listener, the location received
 * goes to onLocation and an unavailable one to onFailure.
 */
interface LocationListener : LocationResultListener {
    fun onStart() {}

    fun onFailure()

    fun onResolutionRequired(exception: ResolvableApiException) {}

    fun onLocation(location: Location?)

    override fun onLocationReceived(location: Location?) = onLocation(location)

    override fun onLocationUnavailable() = onFailure()
}
