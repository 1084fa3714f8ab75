/*
 * Request body item pairing a sale stock id with quantity and price.
 */
package co.valmetro.weply.repository.remote.dto.request

data class CartItemDto(
    val saleStockId: Long,
    val quantity: Int,
    val salePrice: Double,
)
