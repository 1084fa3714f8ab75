/*
 * Gets one device location for a cart, checkout or shop detail screen. checkPermissionAndRequest
 * first sends the user to the permission screen if fine location is not granted. If both GPS and
 * network providers are off, it shows a settings dialog. Otherwise it asks the screen's own
 * provider for a location. requestLocation tries the last known fix first and falls back to live
 * updates, whose outcome arrives through LocationUpdateCallback. isRequesting, isDelivered and
 * callback are shared with that callback, and they are read and written under this object's
 * monitor in the stop and unavailable paths.
 */
package app.download

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import shop.detail.callbacks.LocationSettingsAction
import app.cart.actions.CheckoutDialogListener
import app.cart.actions.LocationResultCallback
import app.cart.actions.LocationSettingsDialogListener
import app.common.AppHelpers
import root.detect.IoHelper
import app.worker.ActivityArgs
import co.valmetro.weply.R
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import app.permission.PermissionType

/**
 * 위치 클라이언트
 *
 * 위치 요청 중에는 다른 요청을 받지 않는다
 */
class LocationProvider(private val context: Context) {

    /**
     * Created once in init and used for both the last-location query and live updates.
     */
    private val fusedClient: FusedLocationProviderClient
    private val locationRequest: LocationRequest
    private val settingsRequest: LocationSettingsRequest
    private val settingsClient: SettingsClient
    /**
     * Holds this provider, so the updates it receives end the request here through
     * stopLocationUpdates.
     */
    private val locationCallback = LocationUpdateCallback(this)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Listener of the request in progress. It is replaced on each accepted requestLocation call.
     */
    var callback: LocationResultListener? = null
    /**
     * Set once onLocationUnavailable has been sent, so that the unavailable paths here and in
     * LocationUpdateCallback report it at most once per request. It is reset when a new request
     * starts.
     */
    var isDelivered = false
    /**
     * True from an accepted requestLocation until a cached fix is delivered or stopLocationUpdates
     * runs. While it is set, new requests are turned away.
     */
    private var isRequesting = false

    init {
        fusedClient = LocationServices.getFusedLocationProviderClient(context)

        // High accuracy (100), every second, at most every half second. The same request is used
        // for the settings check and for live updates.
        locationRequest = LocationRequest.Builder(100, 1000L)
            .setMinUpdateIntervalMillis(500L)
            .setMaxUpdateDelayMillis(1000L)
            .setMaxUpdateAgeMillis(1000L)
            .build()

        // The settings request is built from the same single location request, so a settings check
        // would test the same accuracy and intervals.
        val requests = ArrayList<LocationRequest>()
        requests.add(locationRequest)
        settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(requests).build()
        settingsClient = LocationServices.getSettingsClient(context)
    }

    /**
     * listener.type chooses the screen: 0 is the cart, 1 is checkout and any other value is shop
     * detail. listener.presenter must be that screen's presenter type, or the cast throws
     * ClassCastException. The permission and settings branches only start UI and return. The
     * screen must call this again after the user comes back.
     */
    fun checkPermissionAndRequest(listener: CheckoutDialogListener) {
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val presenter = listener.presenter
        val position = listener.type
        if (permission != PackageManager.PERMISSION_GRANTED) {
            val requestCode = listener.permissionRequestCode
            when (position) {
                0 -> {
                    val cartPresenter = presenter as CartFragmentPresenter
                    cartPresenter.startActivityForResult(
                        ActivityArgs.permissionIntent(cartPresenter.requireContext(), PermissionType.LOCATION),
                        requestCode,
                    )
                }
                1 -> {
                    val checkoutPresenter = presenter as ShopCheckoutPresenter
                    checkoutPresenter.startActivityForResult(
                        ActivityArgs.permissionIntent(checkoutPresenter.activity.hostContext, PermissionType.LOCATION),
                        requestCode,
                    )
                }
                else -> {
                    val detailPresenter = presenter as ShopDetailPresenter
                    detailPresenter.startActivityForResult(
                        ActivityArgs.permissionIntent(detailPresenter.activity.hostContext, PermissionType.LOCATION),
                        requestCode,
                    )
                }
            }
            return
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false

        // A provider check that throws counts as disabled, because the flag keeps its false
        // default.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
        }
        // The settings dialog is shown only when neither GPS nor network is enabled. Either one
        // alone is enough to go ahead with a request.
        if (!gpsEnabled && !networkEnabled) {
            val requestCode = listener.settingRequestCode
            when (position) {
                0 -> {
                    val cartPresenter = presenter as CartFragmentPresenter
                    IoHelper.showDialog(
                        cartPresenter.fragment.getFragmentView(),
                        cartPresenter.getString(R.string.t_allow_gps_service),
                        cartPresenter.getString(R.string.t_ok),
                        LocationSettingsDialogListener(cartPresenter, requestCode, 0),
                        cartPresenter.getString(R.string.t_cancel),
                    )
                }
                1 -> {
                    val checkoutPresenter = presenter as ShopCheckoutPresenter
                    AppHelpers.showConfirmationDialog(
                        checkoutPresenter.activity.bindingView,
                        null,
                        checkoutPresenter.getString(R.string.t_allow_gps_service),
                        checkoutPresenter.getString(R.string.t_ok),
                        LocationSettingsDialogListener(checkoutPresenter, requestCode, 1),
                        checkoutPresenter.getString(R.string.t_cancel),
                        null,
                        null,
                        null,
                        false,
                    )
                }
                else -> {
                    val detailPresenter = presenter as ShopDetailPresenter
                    AppHelpers.showAlertDialog(
                        detailPresenter.activity.bindingView,
                        detailPresenter.getString(R.string.t_allow_gps_service),
                        detailPresenter.getString(R.string.t_ok),
                        LocationSettingsAction(detailPresenter, requestCode),
                        detailPresenter.getString(R.string.t_cancel),
                        false,
                    )
                }
            }
        } else {
            // Each branch asks the location provider held by that screen's presenter, not
            // necessarily this instance. Its LocationResultCallback carries the type, 0, 1 or 2,
            // and the listener's flag and location.
            when (position) {
                0 -> {
                    val cartPresenter = presenter as CartFragmentPresenter
                    (cartPresenter.apiClientLazy.value as LocationProvider).requestLocation(
                        LocationResultCallback(listener, cartPresenter, listener.flag, listener.location, 0),
                    )
                }
                1 -> {
                    val checkoutPresenter = presenter as ShopCheckoutPresenter
                    checkoutPresenter.paymentSdkLazy.value.requestLocation(
                        LocationResultCallback(listener, checkoutPresenter, listener.flag, listener.location, 1),
                    )
                }
                else -> {
                    val detailPresenter = presenter as ShopDetailPresenter
                    detailPresenter.locationProviderLazy.value.requestLocation(
                        LocationResultCallback(listener, detailPresenter, listener.flag, listener.location, 2),
                    )
                }
            }
        }
    }

    /**
     * Synchronized on the same monitor as the isDelivered checks, so clearing a request cannot
     * interleave with an unavailable report. It removes pending handler messages of what 0, stops
     * fused updates and lets a new request in.
     */
    @Synchronized
    fun stopLocationUpdates() {
        handler.removeMessages(0)
        fusedClient.removeLocationUpdates(locationCallback)
        isRequesting = false
    }

    /**
     * Accepts one request at a time. A rejected request does not store its callback: the
     * already-requesting notice goes to the listener of the request in progress. For example, a
     * second call during a live update reaches the first caller's onAlreadyRequesting.
     */
    fun requestLocation(callback: LocationResultListener) {
        if (isRequesting) {
            this.callback?.onAlreadyRequesting()
            return
        }
        // isDelivered is reset before the callback is swapped, so the new request can receive its
        // own unavailable report.
        isRequesting = true
        isDelivered = false
        this@LocationProvider.callback = callback

        try {
            // 마지막 위치정보 요청
            fusedClient.getLastLocation()
                .addOnCompleteListener {
                    // A successful task may still hold a null location, which checkLocationSetting
                    // routes to live updates. A failed task goes to live updates directly.
                    when {
                        it.isSuccessful -> {
                            checkLocationSetting(it.result)
                        }
                        else -> {
                            // 현재 위치정보 요청
                            requestCurrentLocation()
                        }
                    }
                }
        } catch (e: SecurityException) {
            // A missing permission ends the request. onLocationUnavailable is sent unless it was
            // already sent for this request.
            stopLocationUpdates()
            synchronized(this) {
                if (!isDelivered) {
                    isDelivered = true
                    this.callback?.onLocationUnavailable()
                }
            }
        }
    }

    /**
     * When the callback is null, nothing is reported and the request stays marked in progress
     * until stopLocationUpdates runs.
     */
    private fun checkLocationSetting(lastLocation: Location?) {
        when {
            callback == null -> Unit
            // No cached fix, for example right after a reboot, so a fresh one is requested.
            lastLocation == null -> requestCurrentLocation()
            else -> {
                // A cached fix needs no live updates, so only the in-progress mark is cleared.
                // isDelivered is not set on this path.
                callback?.onLocationReceived(lastLocation)
                isRequesting = false
            }
        }
    }

    /**
     * Updates are delivered to locationCallback on the main looper. A thrown SecurityException
     * ends the request the same way as in requestLocation.
     */
    private fun requestCurrentLocation() {
        try {
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            stopLocationUpdates()
            synchronized(this) {
                if (!isDelivered) {
                    isDelivered = true
                    callback?.onLocationUnavailable()
                }
            }
        }
    }
}
