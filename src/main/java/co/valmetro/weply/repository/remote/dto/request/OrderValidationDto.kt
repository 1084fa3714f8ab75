/*
 * Holds an order's sale items, cash amount and nullable shipping address, delivery company and
 * cost, all mutable.
 */
package co.valmetro.weply.repository.remote.dto.request

data class OrderValidationDto(
  var orderItemRequests: List<SaleItemDto>,
  var usedCash: Double,
  var userShippingAddressId: Long?,
  var deliveryCompanyId: Long?,
  var shippingCost: Double?,
)
