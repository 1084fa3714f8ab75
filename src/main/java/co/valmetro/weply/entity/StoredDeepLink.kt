/*
 * Keeps a parsed deep link with a lifetime in minutes and its creation time, so it can be saved as
 * JSON and later checked for expiry. fromJson returns null on a null string, a missing key, bad
 * JSON or a URI the parser rejects. Passing the stored createAt back in keeps the link's original
 * age across reloads.
 */
package co.valmetro.weply.entity

import android.net.Uri
import app.download.DeepLinkParser
import org.json.JSONObject
import app.download.DeepLinkParser as SelectArtistHelper

data class StoredDeepLink(
    val storedTime: Long,
    val deepLink: DeepLinkParser,
    private val createAt: Long = System.currentTimeMillis(),
) {
    /**
     * storedTime is in minutes: with 30 the limit is 1,800,000 ms, so a link created 29 minutes
     * ago is valid and one exactly 30 minutes old is not.
     */
    fun isValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        return (currentTime - createAt) < (storedTime * 60 * 1000)
    }

    fun toJson(): String {
        return JSONObject().apply {
            put(JSON_KEY_STORED_TIME, storedTime)
            put(JSON_KEY_DEEP_LINK_URI, deepLink.uri?.toString())
            put(JSON_KEY_CREATE_AT, createAt)
        }.toString()
    }

    companion object {
        private const val JSON_KEY_STORED_TIME = "storedTime"
        private const val JSON_KEY_DEEP_LINK_URI = "deepLinkUri"
        private const val JSON_KEY_CREATE_AT = "createAt"

        fun fromJson(jsonString: String?): StoredDeepLink? {
            if (jsonString == null) return null
            return try {
                val json = JSONObject(jsonString)
                val storedTime = json.getLong(JSON_KEY_STORED_TIME)
                val deepLinkUri = json.getString(JSON_KEY_DEEP_LINK_URI)
                val deepLink = SelectArtistHelper.parseUri(Uri.parse(deepLinkUri)) ?: return null
                val createAt = json.getLong(JSON_KEY_CREATE_AT)
                StoredDeepLink(storedTime, deepLink, createAt)
            } catch (_: Exception) {
                null
            }
        }
    }
}
