/*
 * Moshi-mapped response with an optional url and width, each null when absent.
 */
package co.valmetro.weply.repository.remote.dto.response

import com.squareup.moshi.Json

class CardPlaceHolderDto {
    @Json(name = "url")
    var url: String? = null

    @Json(name = "width")
    var width: Int? = null
}
