/*
 * Keeps one shared, mutable map of analytics parameters for the whole process. The initializer
 * fills the fixed entries once, when the object is first touched. Each buildEventParams call then
 * overwrites the per-event entries in that same map and returns a snapshot of it. The map and
 * eventNumber therefore carry over from one call to the next, and keys written earlier stay in the
 * map.
 */
package app.analytics

import android.os.Build
import app.config.AppConfig
import app.download.NetworkHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object AnalyticsParams {
    val commonParams = mutableMapOf<String, String>()
    var isp: String = "null"
    @JvmField var eventNumber = 0
    @JvmField var gaid: String = "null"

    init {
        commonParams["service"] = "examplestore"
        commonParams["platform"] = "Android"
        commonParams["ip"] = NetworkHelper.getLocalIpAddress()
        // isp is copied once here, and buildEventParams never rewrites the "isp" key, so a later
        // change to isp does not reach the map.
        commonParams["isp"] = isp

        val displayLanguage = Locale.getDefault().displayLanguage
        commonParams["language"] = displayLanguage
    }

    // Refreshes the per-event entries of the shared map and returns a copy of it.
    @JvmStatic fun buildEventParams(screenName: String): Map<String, String> {
        commonParams["session_id"] = AppConfig.sessionId()

        val timestamp = Calendar.getInstance().timeInMillis
        val locale = Locale.KOREA
        val timeZone = TimeZone.getTimeZone("Asia/Seoul")
        // The current time is formatted in Seoul time with its zone offset appended, whatever the
        // device's own time zone.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", locale)
        format.timeZone = timeZone
        commonParams["event_timestamp"] = format.format(timestamp)
        commonParams["ip"] = NetworkHelper.getLocalIpAddress()
        commonParams["screen_name"] = screenName
        // This is a post-increment, so the first event sends "0" and the counter becomes 1 for the
        // next call.
        commonParams["event_number"] = (eventNumber++).toString()
        commonParams["gaid"] = gaid
        commonParams["user_device_id"] = AppConfig.userDeviceId

        val os = Build.VERSION.RELEASE
        val model = Build.MODEL
        val userDeviceID = AppConfig.userDeviceId
        val sesId = AppConfig.sessionId()
        // The device ID and session ID are repeated inside this string, and the browser fields are
        // the literal text "null".
        commonParams["user_agent"] = "os Android; os_version $os; browser null; " +
                "browser_version null; device_model $model; UserDeviceID $userDeviceID; " +
                "SessionID $sesId; "

        // toMap returns a new map, so later calls do not change a map already handed to a caller.
        return commonParams.toMap()
    }
}
