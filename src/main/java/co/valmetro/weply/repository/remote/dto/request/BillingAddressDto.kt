package co.valmetro.weply.repository.remote.dto.request

/**
 * 청구지 주소 및 이름, 전화번호 정보
 */
data class BillingAddressDto(
    val firstName: String,
    val lastName: String,
    val isDefaultAddress: Boolean,
    val address: AddressDto,
    val phoneNumber: PhoneNumberDto
)
