/*
 * Maps a decoded guide response into an EventTXTGuide. Each field is assigned only when the JSON
 * carried it, so missing keys keep whatever the entity starts with.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.EventTXTGuide
import com.squareup.moshi.Json

class EventTXTGuideDto {
    @Json(name = "actionUrl") var actionUrl: String? = null
    @Json(name = "isPurchased") var isPurchased: Boolean? = null
    @Json(name = "labelArtistId") var labelArtistId: Long? = null
    @Json(name = "saleId") var saleId: Long? = null

    fun getEventTXTGuide(): EventTXTGuide {
        return EventTXTGuide().also {
            actionUrl?.let { url ->
                it.actionUrl = url
            }
            isPurchased?.let { isPurchased ->
                it.isPurchased = isPurchased
            }
            saleId?.let { saleId ->
                it.saleId = saleId
            }
            // The server's labelArtistId is stored in the entity's artistId field.
            labelArtistId?.let { labelArtistId ->
                it.artistId = labelArtistId
            }
        }
    }
}
