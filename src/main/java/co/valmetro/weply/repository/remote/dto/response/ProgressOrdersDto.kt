/*
 * Converts the three in-progress order lists of a response (delivery, digital and pickup) into one
 * ProgressOrderList, converting each sheet through its own DTO.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.InProgressOrderSheet
import co.valmetro.weply.entity.ProgressOrderList
import com.squareup.moshi.Json

class ProgressOrdersDto {
    @Json(name = "inProgressDeliveryOrders") var inProgressDeliveryOrders: List<InProgressOrderSheetDto>? =
        null
    @Json(name = "inProgressDigitalOrders") var inProgressDigitalOrders: List<InProgressOrderSheetDto>? =
        null
    @Json(name = "inProgressPickupOrders") var inProgressPickupOrders: List<InProgressOrderSheetDto>? =
        null

    /**
     * A missing list stays null rather than becoming empty, so consumers must tell absent from
     * empty. A present list is mapped with mapNotNull, dropping sheets that convert to null, and
     * is copied into a new ArrayList. For example, three sheets of which one converts to null give
     * an ArrayList of two.
     */
    fun getProgressOrderList(): ProgressOrderList {
        return ProgressOrderList(
            inProgressDeliveryOrders?.mapNotNull { it.getInProgressOrderSheet() }
                ?.let { ArrayList<InProgressOrderSheet>(it) },
            inProgressDigitalOrders?.mapNotNull { it.getInProgressOrderSheet() }
                ?.let { ArrayList<InProgressOrderSheet>(it) },
            inProgressPickupOrders?.mapNotNull { it.getInProgressOrderSheet() }?.let { ArrayList<InProgressOrderSheet>(it) }
        )
    }
}
