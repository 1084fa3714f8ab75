package co.valmetro.weply.repository.remote.dto.request

/** 장바구니 항목 */
data class CartDto(
    val quantity: Int,
    val saleStockId: Long,
    val projectCode: String?
)
