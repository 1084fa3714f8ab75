package co.valmetro.weply.repository.remote.dto.request

/** 결제 취소 요청 */
data class CancelPaymentDto(
    val cancelCategory: String,
    val comments: String
)
