/*
 * Pairs the order items and their quantities with a return category id.
 */
package co.valmetro.weply.repository.remote.dto.request

data class ReturnRefundInformationDto(
    val orderItems: List<OrderItemDto>,
    val returnCategoryId: Long
) {
    data class OrderItemDto(
        val id: Long,
        val quantity: Int
    )
}
