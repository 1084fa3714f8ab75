/*
 * Bundles an exchange request's category, image strings, per-item quantities, comment and shipping
 * address.
 */
package co.valmetro.weply.repository.remote.dto.request

data class ExchangePaymentDto(
    val categoryId: Long,
    val images: List<String>,
    val orderItems: List<OrderItemDto>,
    val userComment: String,
    val userShippingAddressId: Long,
) {
    /**
     * Nested, so inside ExchangePaymentDto it shadows the package-level OrderItemDto.
     */
    data class OrderItemDto(val id: Long, val quantity: Int)
}
