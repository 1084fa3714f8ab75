package shopdetail

import android.location.Location

/** Takes the location the product detail asked for; null when none was had. */
fun interface LocationCallback {
    fun onLocation(location: Location?)
}
