/*
 * Bundles a sale stock id, code, nested phone number and vid into one value.
 */
package co.valmetro.weply.repository.remote.dto.request

data class PhoneNumberConfirmDto(
  val saleStockId: Long,
  val code: String,
  val phoneNumber: PhoneNumberDto,
  val vid: String,
)
