/*
 * Receives the fused client's live updates for one LocationProvider and ends its request on the
 * first outcome. A location result is passed to the provider's callback. A loss of availability is
 * reported once through the provider's isDelivered guard. Both paths call stopLocationUpdates,
 * which clears the provider's in-progress mark.
 */
package app.download

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * 위치 콜백
 */
class LocationUpdateCallback(private val provider: LocationProvider) : LocationCallback() {

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        super.onLocationAvailability(locationAvailability)
        // When no location can be had, updates stop and unavailability is reported.
        if (!locationAvailability.isLocationAvailable) {
            provider.stopLocationUpdates()
            // Locks the provider itself, the same monitor as its synchronized stopLocationUpdates
            // and its own unavailable checks.
            synchronized(provider) {
                if (!provider.isDelivered) {
                    provider.isDelivered = true
                    provider.callback?.onLocationUnavailable()
                }
            }
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        try {
            // Passes the newest location in the batch, or null for an empty batch. Exceptions from
            // the listener are swallowed, and the finally block still stops updates, so a single
            // result always ends the request.
            provider.callback?.onLocationReceived(locationResult.locations.lastOrNull())
        } catch (e: Exception) {
        } finally {
            provider.stopLocationUpdates()
        }
    }
}
