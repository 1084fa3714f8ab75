package app.download

import android.location.Location

/**
 * What a LocationProvider request reports to its asker: the location got, or null when none can
 * be had; a request made while another runs is dropped.
 */
fun interface LocationResultListener {
    fun onLocationReceived(location: Location?)

    fun onLocationUnavailable() = onLocationReceived(null)

    fun onAlreadyRequesting() {}
}
