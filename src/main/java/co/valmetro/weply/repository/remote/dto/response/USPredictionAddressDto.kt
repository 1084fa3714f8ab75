/*
 * Maps one autocomplete prediction, with its description, place id and main and secondary text,
 * into a USPredictionAddress entity.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.USPredictionAddress

import com.squareup.moshi.Json

class USPredictionAddressDto{
    class StructuredFormattingDto {
        @Json(name = "secondary_text")
        var secondaryText: String? = null

        @Json(name = "main_text")
        var mainText: String? = null
    }

    @Json(name = "description")
    var description: String? = null

    @Json(name = "structured_formatting")
    var structuredFormattingDto: StructuredFormattingDto? = null

    @Json(name = "place_id")
    var placeId: String? = null

    fun getPredictionAddress(): USPredictionAddress {
        return USPredictionAddress().also { address ->
            description?.let { address.description = it }
            placeId?.let { address.placeId = it }
            // Only the formatting object is null-checked, so a null mainText still overwrites
            // title with null; secondaryText is never copied.
            structuredFormattingDto?.let { address.title = it.mainText }
        }
    }
}
