/*
 * Groups the data of one return request, including per-item quantities.
 */
package co.valmetro.weply.repository.remote.dto.request

data class ReturnPaymentDto(
    val categoryId: Long,
    val images: List<String>,
    val orderItems: List<OrderItemDto>,
    val returnType: String = "RETURN",
    val userComment: String,
    val userShippingAddressId: Long
) {
    data class OrderItemDto(
        val id: Long,
        val quantity: Int
    )
}
