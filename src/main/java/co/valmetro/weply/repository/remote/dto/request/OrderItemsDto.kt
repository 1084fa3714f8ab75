/*
 * Wraps a list of package-level order lines under the saleItems field.
 */
package co.valmetro.weply.repository.remote.dto.request

data class OrderItemsDto(val saleItems: List<OrderItemDto>)
