package json

import org.json.JSONObject

/** JSON reads of the payment results. */
object JsonHelper {
    /** The string under name, or fallback when the name is missing or holds null. */
    @JvmStatic
    fun optString(json: JSONObject, name: String, fallback: String?): String? =
        if (json.isNull(name)) fallback else json.optString(name, fallback)
}
