package config

import android.provider.Settings
import api.ApiGateway
/**
 * The device the app runs on, as the customer-care pages are told it: deviceId is the device's
 * Android id, or "" before the app has handed ApiGateway its context.
 */
object DeviceInfo {
    @JvmStatic
    val deviceId: String
        get() = ApiGateway.context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""
}
