/*
 * Answers connectivity questions through ConnectivityManager and the local network interfaces.
 * isAvailableNetwork goes through getConnectivityStatus, which tests Wi-Fi before mobile. The
 * other checks query the system on their own and report failures as false or as an empty string.
 */
package co.evlera.account.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.net.NetworkInterface
import java.util.Collections

object NetworkUtils {

    enum class HeaderType {
        NORMAL, WEB_WITH_TOKEN
    }

    /**
     * Internal codes returned by getConnectivityStatus; only the Wi-Fi and mobile codes count as
     * available.
     */
    private const val TYPE_WIFI = 1
    private const val TYPE_MOBILE = 2
    private const val TYPE_NO_NETWORK = 0

    fun isAvailableNetwork(context: Context): Boolean {
        val type = getConnectivityStatus(context)
        return type == TYPE_MOBILE || type == TYPE_WIFI
    }

    private fun getConnectivityStatus(context: Context): Int {
        // Wi-Fi wins when both are connected, so that case yields TYPE_WIFI.
        return if (isWifiConnected(context)) {
            TYPE_WIFI
        } else if (isMobileConnected(context)) {
            TYPE_MOBILE
        } else {
            TYPE_NO_NETWORK
        }
    }

    fun isMobileConnected(context: Context): Boolean {
        try {
            // Any exception here is logged and the method returns false.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            if (activeNetInfo != null && activeNetInfo.isConnected) {
                return true
            }
        } catch (e: Exception) {
            Log.d("Error", e.toString())
        }
        return false
    }

    fun isWifiConnected(context: Context): Boolean {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (activeNetInfo != null && activeNetInfo.isConnected) {
                return true
            }
        } catch (e: Exception) {
            Log.d("Error", e.toString())
        }
        return false
    }

    /**
     * Returns the first non-loopback address of the requested family, in interface order, or an
     * empty string when none exists or the enumeration fails.
     */
    fun getIPAddress(useIPv4: Boolean = true): String { // IPv4/IPv6
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress

                        // The family is judged from the text alone: only IPv6 forms contain a
                        // colon.
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (isIPv4) {
                                continue
                            }

                            // Drops any zone suffix after the percent sign and upper-cases the
                            // rest, so fe80::1%wlan0 becomes FE80::1.
                            return if (sAddr.indexOf('%') < 0) sAddr.uppercase() else sAddr.substring(0, sAddr.indexOf('%')).uppercase()
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return ""
    }

    /**
     * Names the transport of the active network as WIFI, ETHERNET or CELLULAR, or returns empty
     * otherwise; Wi-Fi is checked before Ethernet and cellular, so it wins when several are
     * present.
     */
    fun getNetworkClass(context: Context): String {
        if (VersionUtils.isOverAPI23) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val n = connectivityManager.activeNetwork ?: return ""
            val nc = connectivityManager.getNetworkCapabilities(n) ?: return ""
            return when {
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    "WIFI"
                }
                nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    "ETHERNET"
                }
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    "CELLULAR"
                }
                else -> ""
            }
        } else {
            // Used when VersionUtils.isOverAPI23 is false: reads the legacy NetworkInfo type and
            // returns empty while the network is not connected.
            val connecMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connecMgr.activeNetworkInfo ?: return ""
            return if (!network.isConnected) {
                ""
            } else when (network.type) {
                ConnectivityManager.TYPE_MOBILE ->  "CELLULAR"
                ConnectivityManager.TYPE_WIFI ->  "WIFI"
                ConnectivityManager.TYPE_ETHERNET ->  "ETHERNET"
                else -> ""
            }
        }
    }

    /**
     * Looks only at the default active network; the result is true only if that network exists and
     * is connected.
     */
    fun hasActiveNetwork(context: Context) : Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
