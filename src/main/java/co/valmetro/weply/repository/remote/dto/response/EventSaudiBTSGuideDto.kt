/*
 * Converts a Moshi-decoded guide response into an EventSaudiBTSGuide entity. Each field is copied
 * only when the JSON supplied it, so an absent key leaves the entity's own value in place. The
 * status string is matched to an AppPackage constant by its exact name.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.EventSaudiBTSGuide
import com.squareup.moshi.Json
import app.download.AppPackage

class EventSaudiBTSGuideDto {
    @Json(name = "actionButtonStatus") var actionButtonStatus: String? = null
    @Json(name = "actionUrl") var actionUrl: String? = null
    @Json(name = "identitySentence") var identitySentence: String? = null
    @Json(name = "isPurchased") var isPurchased: Boolean? = null
    @Json(name = "labelArtistId") var labelArtistId: Long? = null
    @Json(name = "saleId") var saleId: Long? = null

    fun getEventSaudiBTSGuide(): EventSaudiBTSGuide {
        return EventSaudiBTSGuide().also {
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
            identitySentence?.let { detail ->
                it.identitySentence = detail
            }
            actionButtonStatus?.let { appPackage ->
                // Unknown status names fall back to HIDE
                it.actionButtonStatus = try {
                    // valueOf matches names exactly and is case-sensitive, so a lower-case form of
                    // a valid name also lands in the catch branch.
                    AppPackage.valueOf(appPackage)
                } catch (e: Exception) {
                    AppPackage.HIDE
                }
            }
        }
    }
}
