package testsupport

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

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
