/*
 * Holds one country's code, calling code, name and English name.
 */
package co.valmetro.weply.entity

data class SMSPhoneCode(
    val countryCode: String,
    val countryCallingCode: String,
    val countryName: String,
    val countryEnglishName: String
)
