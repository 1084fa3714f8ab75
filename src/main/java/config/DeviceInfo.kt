package config

import android.provider.Settings
import com.bumptech.glide.d_2

/**
 * The device the app runs on, as the customer-care pages are told it: deviceId is the device's
 * Android id, or "" before the app has handed com.bumptech.glide.d_2 its context.
 */
object DeviceInfo {
    @JvmStatic
    val deviceId: String
        get() = d_2.context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""
}
