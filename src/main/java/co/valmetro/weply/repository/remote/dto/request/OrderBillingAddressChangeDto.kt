/*
 * Pairs a list of sale items with the billing address id to apply.
 */
package co.valmetro.weply.repository.remote.dto.request

data class OrderBillingAddressChangeDto(
    val saleItems: List<SaleItemDto>,
    val userBillingAddressId: Long,
)
