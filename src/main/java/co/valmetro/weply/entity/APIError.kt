/*
 * Holds an API error and turns it into JSON text. A null code is left out, because JSONObject.put
 * removes a key given null.
 */
package co.valmetro.weply.entity

import org.json.JSONException
import org.json.JSONObject

data class APIError(
        val timestamp: Long = 0,
        val code: Int? = null,
        val message: String
) {

    @Throws(JSONException::class)
    fun toJSONString() = JSONObject()
            .put("timestamp", timestamp)
            .put("code", code)
            .put("message", message)
            .toString()
}
