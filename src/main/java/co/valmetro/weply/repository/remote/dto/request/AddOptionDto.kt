package co.valmetro.weply.repository.remote.dto.request

/**
 * One cart item to add: a sale stock id with its quantity.
 */
data class AddOptionDto(
    val saleStockId: Long,
    val quantity: Int
)
