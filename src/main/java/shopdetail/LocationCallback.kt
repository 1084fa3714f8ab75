package shopdetail

import android.location.Location

/** Receives the location a request got, or null when none could be had. */
fun interface LocationCallback {
    fun onLocation(location: Location?)
}
