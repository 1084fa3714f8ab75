/*
 * Splits a phone number into separate calling-code and number strings.
 */
package co.valmetro.weply.repository.remote.dto.request

data class PhoneNumberDto(
  val countryCallingCode: String,
  val number: String,
)
