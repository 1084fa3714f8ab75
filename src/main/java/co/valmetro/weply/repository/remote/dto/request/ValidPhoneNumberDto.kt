/*
 * Pairs a sale stock id with a phone number DTO in one request.
 */
package co.valmetro.weply.repository.remote.dto.request

data class ValidPhoneNumberDto(
        val saleStockId: Long,
        val phoneNumber: PhoneNumberDto
)
