/*
 * Holds one sale stock id with its quantity and price.
 */
package co.valmetro.weply.repository.remote.dto.request

data class SaleItemDto(
    val saleStockId: Long,
    val quantity: Int,
    val salePrice: Double
)
