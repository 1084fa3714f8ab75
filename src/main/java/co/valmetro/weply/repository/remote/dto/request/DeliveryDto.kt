/*
 * Request body for delivery, where only deliveryServiceId may be null.
 */
package co.valmetro.weply.repository.remote.dto.request

data class DeliveryDto(
    val saleItems: List<SaleItemDto>,
    val shippingGroupId: Long,
    val userShippingAddressId: Long,
    val deliveryServiceId: Long?,
)
