/*
 * Decodes a response holding a single logging flag, which getLogProperty returns as is.
 */
package co.valmetro.weply.repository.remote.dto.response

import com.squareup.moshi.Json

class LogPropertyDto {
    @Json(name = "enabled")
    var enabled: Boolean = false

    fun getLogProperty(): Boolean {
        return enabled
    }
}
