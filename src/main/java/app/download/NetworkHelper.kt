package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.config.AppConfig
import co.evlera.account.external.EvleraAccountClient
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.UUID

/** Network state and the headers the app sends with its requests and web pages. */
object NetworkHelper {
    // One id per process; the User-Agent carries it as "SessionID=<id>;", which ApiInterceptor reads.
    val sessionId = UUID.randomUUID().toString()

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun getDeviceInfo(): String = "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}"

    @JvmStatic
    fun getUserAgent(): String = "Weply (${getDeviceInfo()}; SessionID=$sessionId;)"

    /** The first IPv4 address that is not loopback, or "" when there is none. */
    @JvmStatic
    fun getLocalIpAddress(): String {
        try {
            for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (address in Collections.list(networkInterface.inetAddresses)) {
                    val text = address.hostAddress ?: continue
                    if (!address.isLoopbackAddress && text.indexOf(':') < 0) return text
                }
            }
        } catch (ignored: Exception) {
        }
        return ""
    }

    /**
     * API requests (NORMAL) name the app and its session; both kinds name the user's language, the
     * artist and shop the app keeps (X-Artist-Id, X-Shop; once chosen), and carry the signed-in
     * user's token.
     */
    @JvmStatic
    fun buildHeaders(type: WebHeaderType): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        if (type == WebHeaderType.NORMAL) {
            headers["User-Agent"] = getUserAgent()
        }
        headers["Accept-Language"] = Locale.getDefault().language
        AppConfig.artist.id.takeIf { it != 0L }?.let { headers["X-Artist-Id"] = it.toString() }
        AppConfig.artistShop.shopType?.let { headers["X-Shop"] = it.name }
        EvleraAccountClient.getEvleraToken()?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
        return headers
    }

    @JvmStatic
    fun getHeaders(type: WebHeaderType): Map<*, *> = buildHeaders(type)
}
