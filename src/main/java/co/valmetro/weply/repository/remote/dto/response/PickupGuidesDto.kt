/*
 * Unwraps the pickupGuideResponses array and converts each entry through getPickupGuide, returning
 * an empty list when the array is null.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.PickupGuide
import com.squareup.moshi.Json

class PickupGuidesDto {
    @Json(name = "pickupGuideResponses")
    var pickupGuides: List<PickupGuideDto>? = null

    fun getPickupGuideList(): List<PickupGuide> {
        val pickupGuideList = mutableListOf<PickupGuide>()
        pickupGuides?.forEach {
            pickupGuideList.add(it.getPickupGuide())
        }
        return pickupGuideList
    }
}
