/*
 * Exposes methods that page JavaScript can call through a WebView bridge. JSON strings passed in
 * are parsed here and then either written into stored user fields through the preferences or
 * handed to the tracker as web-sourced events. The getters report fixed version values and the
 * token given at construction.
 */
package co.ab180.jalvato.internal.hybrid

import android.webkit.JavascriptInterface
import co.ab180.jalvato.event.Event
import co.ab180.jalvato.internal.Logging
import co.ab180.jalvato.internal.Tracker
import co.ab180.jalvato.internal.hybrid.parser.EventJsonParser
import co.ab180.jalvato.internal.hybrid.parser.UserJsonParser
import co.ab180.jalvato.internal.model.event.EventCategory
import co.ab180.jalvato.internal.model.event.EventSource
import co.ab180.jalvato.internal.storage.preference.Preferences

class JalvatoJavascriptInterface(
    private val webToken: String,
    private val preferences: Preferences,
    private val tracker: Tracker
) {
    @Suppress("unused")
    @JavascriptInterface
    fun getSdkVersion(): String {
        return "M_A_v2.18.2"
    }

    @Suppress("unused")
    @JavascriptInterface
    fun getJsonSchemaVersion(): Int {
        return 4
    }

    @Suppress("unused")
    @JavascriptInterface
    fun getWebToken(): String {
        return webToken
    }

    @Suppress("unused")
    @JavascriptInterface
    fun setUser(jsonString: String) {
        Logging.e("<-- Javascript Interface - SET USER")
        Logging.e(jsonString)

        // Each field is written only when the parser reports it present, so a partial payload
        // leaves the other stored user fields unchanged.
        val jsonParser = UserJsonParser(jsonString)

        if (jsonParser.hasUserId()) {
            preferences.setUserId(jsonParser.userId)
        }
        if (jsonParser.hasEmail()) {
            preferences.setUserEmail(jsonParser.email)
        }
        if (jsonParser.hasPhone()) {
            preferences.setUserPhone(jsonParser.phone)
        }
        if (jsonParser.hasAttributes()) {
            jsonParser.attributes.let { attributes ->
                preferences.clearUserAttributes()
                attributes?.forEach { (key, value) ->
                    preferences.setUserAttribute(key, value)
                }
            }
        }
        if (jsonParser.hasMetadata()) {
            jsonParser.metadata.let { metadata ->
                preferences.clearUserMetadata()
                metadata?.forEach { (key, value) ->
                    preferences.setUserMetadata(key, value)
                }
            }
        }
        Logging.e("<-- END")
    }

    @Suppress("unused")
    @JavascriptInterface
    fun clearUser() {
        Logging.e("<-- Javascript Interface - CLEAR USER")
        tracker.clearUser()
        Logging.e("<-- END")
    }

    @Suppress("unused")
    @JavascriptInterface
    fun trackEvent(jsonString: String) {
        Logging.e("<-- Javascript Interface - TRACK EVENT")
        Logging.e(jsonString)

        val eventJsonParser = EventJsonParser(jsonString)
        // When no event can be parsed, the method returns here without tracking anything and skips
        // the end log.
        val event: Event = eventJsonParser.event ?: return
        tracker.track(EventCategory.UNDEFINED, EventSource.WEB_SDK, event)
        Logging.e("<-- END")
    }
}
