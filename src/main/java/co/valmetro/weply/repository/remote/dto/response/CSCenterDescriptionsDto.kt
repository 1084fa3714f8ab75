/*
 * Holds the csCenterDescriptions string list exactly as parsed, with no conversion.
 */
package co.valmetro.weply.repository.remote.dto.response

import com.squareup.moshi.Json

class CSCenterDescriptionsDto {
    @Json(name = "csCenterDescriptions")
    var csCenterDescriptions: List<String>? = null
}
