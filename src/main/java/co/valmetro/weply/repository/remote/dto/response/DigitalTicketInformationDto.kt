/*
 * Wraps the QR message of a digital ticket response into a DigitalTicketInformation entity,
 * copying it only when present so an absent key keeps the default.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.DigitalTicketInformation
import com.squareup.moshi.Json

class DigitalTicketInformationDto {
    @Json(name = "qrMessage")
    var qrMessage: String? = null

    fun getDigitalTicketInformationDto(): DigitalTicketInformation {
        val entity = DigitalTicketInformation()
        qrMessage?.let {
            entity.qrMessage = it
        }
        return entity
    }
}
