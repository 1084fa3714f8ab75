package testsupport

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ShopState

/**
 * The device's location under Robolectric, which has no Google Play services: LocationServices
 * hands out a fused client that answers from the platform's LocationManager (its last known
 * location, set through Robolectric's ShadowLocationManager) and, like the device, refuses
 * without the location permission. Tests take it with
 * `@Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])`.
 */
@Implements(LocationServices::class)
class DeviceLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(DeviceLocation::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
                when (method.name) {
                    "getLastLocation" -> {
                        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            throw SecurityException("no location permission")
                        }
                        val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    }
                    "requestLocationUpdates", "removeLocationUpdates" -> Tasks.forResult<Void>(null)
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> (proxy === args?.get(0))
                    "toString" -> "DeviceLocation"
                    else -> throw UnsupportedOperationException(method.name)
                }
            } as FusedLocationProviderClient
    }
}

/** The device at [latitude], [longitude] (Robolectric's location manager); with [granted], the app may read it. */
fun deviceAt(latitude: Double, longitude: Double, granted: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()
    if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    })
}

/** Sale 1001 as a pickup at Riverside Hall with a 2 km distance limit. */
fun ShopState.pickupSale() {
    sale(1001L).putAll(mapOf("sectionType" to "ON_SITE_PICKUP", "pickupInfo" to mapOf(
        "isDistanceLimit" to true, "distanceLimit" to 2000, "locationName" to "Riverside Hall",
        "latitude" to 37.5665, "longitude" to 126.978)))
}
