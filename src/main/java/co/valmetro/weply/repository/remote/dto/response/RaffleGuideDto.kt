/*
 * Decodes the raffle guide button response and maps it to a RaffleGuide, keeping the entity's
 * defaults for any field that came back null.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.RaffleGuide
import com.squareup.moshi.Json
import app.download.AppPackage

class RaffleGuideDto {

    @Json(name = "buttonStatus")
    var buttonStatus: String? = null

    @Json(name = "buttonTitle")
    var buttonTitle: String? = null

    @Json(name = "url")
    var url: String? = null

    val raffleGuide: RaffleGuide
        get() {
            return RaffleGuide().apply {
                this@RaffleGuideDto.buttonStatus?.let {
                    // Enum valueOf matches names exactly and throws for anything else. A status
                    // string that names no AppPackage constant therefore becomes HIDE instead of
                    // failing the whole conversion.
                    this.buttonStatus = try {
                        AppPackage.valueOf(it)
                    } catch (e: Exception) {
                        AppPackage.HIDE
                    }
                }

                this@RaffleGuideDto.buttonTitle?.let {
                    this.buttonTitle = it
                }

                this@RaffleGuideDto.url?.let {
                    this.url = it
                }
            }
        }
}
