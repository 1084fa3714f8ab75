/*
 * Holds an event's action and page ids and builds two string maps from them: an action map stamped
 * with the current log time, and a body map carrying the service language and client id. The
 * service language lives in the companion and is shared by every instance, so until
 * setServiceLanguage runs, bodies carry an empty language. Subclasses extend the body by copying
 * this map and adding their own keys.
 */
package co.evlera.account.analytics.model

import co.evlera.account.AppInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

open class BaseEventProperty(
    private val actionId: String,
    private val pageId: String,
) {

    private val actionMap: LinkedHashMap<String, String> = LinkedHashMap()

    private val bodyMap: LinkedHashMap<String, String> = LinkedHashMap()

    fun toActionMap(): Map<String, String> {
        // Writes into this instance's own map and returns it, so each call refreshes log_time
        // inside a map a caller may already hold.
        actionMap[Value.ACTION_ID] = actionId
        actionMap[Value.PAGE_ID] = pageId
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getDefault()
        actionMap[Value.LOG_TIME] = simpleDateFormat.format(Calendar.getInstance().timeInMillis)
        return actionMap
    }

    open fun toBodyMap(): Map<String, String> {
        // Read at call time, so a later setServiceLanguage affects bodies built afterwards.
        bodyMap[Value.SERVICE_LANGUAGE] = serviceLanguage ?: ""
        bodyMap[Value.CLIENT_ID] = AppInfo.serviceId
        return bodyMap
    }

    override fun equals(other: Any?): Boolean {
        // Only the two ids are compared, so properties of different subclasses with equal ids
        // compare equal.
        return if (other is BaseEventProperty) {
            pageId == other.pageId && actionId == other.actionId
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        var result = actionId.hashCode()
        result = 31 * result + pageId.hashCode()
        result = 31 * result + actionMap.hashCode()
        result = 31 * result + bodyMap.hashCode()
        return result
    }

    private object Value {
        const val ACTION_ID = "action_id"
        const val PAGE_ID = "page_id"
        const val LOG_TIME = "log_time"

        const val SERVICE_LANGUAGE = "service_language"
        const val CLIENT_ID = "client_id"
    }

    companion object {
        private var serviceLanguage: String? = null

        fun setServiceLanguage(language: String? = null) {
            serviceLanguage = language ?: ""
        }
    }
}
