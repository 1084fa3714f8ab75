/*
 * Converts the parsed cancel-condition payload into a CancelConditionInformation entity.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.CancelConditionInformation
import com.squareup.moshi.Json

class CancelConditionInformationDto {

    val cancelConditionInformation: CancelConditionInformation
        get() {
            return CancelConditionInformation().apply {
                // The JSON title becomes the entity's message. When it is absent, the message
                // keeps its default.
                title?.let { message = it }
            }
        }

    @Json(name = "title")
    var title: String? = null

}
