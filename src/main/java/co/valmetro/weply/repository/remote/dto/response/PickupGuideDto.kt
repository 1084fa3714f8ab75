/*
 * Converts a pickup guide's title, description and booth status string into a PickupGuide,
 * resolving the status string to a BoothStatus constant.
 */
package co.valmetro.weply.repository.remote.dto.response

import app.download.BoothStatus
import co.valmetro.weply.entity.PickupGuide
import com.squareup.moshi.Json
import java.util.Locale

class PickupGuideDto {
    @Json(name = "title")
    var title: String? = null

    @Json(name = "description")
    var description: String? = null

    @Json(name = "boothStatus")
    var boothStatus: String? = null

    fun getPickupGuide(): PickupGuide {
        // Null or blank maps to NONE; otherwise names are compared case-insensitively under
        // Locale.ROOT, so "none" matches NONE, and a string that matches no constant also falls
        // back to NONE.
        val boothStatus =
            if (boothStatus.isNullOrBlank()) {
                BoothStatus.NONE
            } else {
                try {
                    BoothStatus.values().find {
                        it.name.uppercase(Locale.ROOT) == boothStatus!!.uppercase(Locale.ROOT)
                    } ?: BoothStatus.NONE
                } catch (e: Exception) {
                    BoothStatus.NONE
                }
            }
        return PickupGuide(
            boothStatus = boothStatus,
            title = title,
            description = description,
        )
    }
}
