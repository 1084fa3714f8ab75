/*
 * Pairs a payment nonce and order sheet number with nullable device data.
 */
package co.valmetro.weply.repository.remote.dto.request

data class PayPalCheckoutDto(
  val nonce: String,
  val orderSheetNumber: Long,
  val deviceData: String?,
)
