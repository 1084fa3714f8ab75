/*
 * Holds a calling code and a number as mutable strings. It formats them for display as "+code
 * number", copies them from another instance or clears them, and checks them with a length rule.
 */
package co.valmetro.weply.entity

class PhoneNumber {

    var countryCallingCode = ""
    var number = ""

    fun getFormattedText() = "+$countryCallingCode $number"

    /** The same text under the property name the address rows read. */
    @get:JvmName("formattedTextOf")
    val formattedText: String get() = getFormattedText()

    fun setPhoneNumber(phoneNumber: PhoneNumber) {
        this.countryCallingCode = phoneNumber.countryCallingCode
        this.number = phoneNumber.number
    }

    internal fun validPhoneNumber() = isValidPhoneNumber(countryCallingCode, number)

    fun reset() {
        countryCallingCode = ""
        number = ""
    }

    companion object {
        @JvmStatic
        fun isValidPhoneNumber(countryCallingCode: String, phoneNumber: String): Boolean {
            val countryCodeInDigits = countryCallingCode.replace("+", "")
            // Removing every "+" makes "+1" and "1" equal, and that code needs exactly 10
            // characters, e.g. "2125550123". Any other code must be non-blank with a number of at
            // least 5 characters, and every kind of character counts, not only digits.
            return if (countryCodeInDigits == "1") {
                phoneNumber.isNotBlank() && phoneNumber.length == 10
            } else {
                countryCodeInDigits.isNotBlank() && phoneNumber.isNotBlank() &&  phoneNumber.length >= 5
            }
        }
    }
}
