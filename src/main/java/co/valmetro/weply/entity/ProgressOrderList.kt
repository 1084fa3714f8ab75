/*
 * Groups in-progress order sheets into delivery, digital and pickup lists; any of the lists may be
 * null.
 */
package co.valmetro.weply.entity

data class ProgressOrderList(
    val inProgressDeliveryOrderList: List<InProgressOrderSheet>?,
    val inProgressDigitalOrderList: List<InProgressOrderSheet>?,
    val inProgressPickupOrders: List<InProgressOrderSheet>?
)
