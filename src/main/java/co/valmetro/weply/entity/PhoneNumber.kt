package co.valmetro.weply.entity

import app.common.AppHelpers

class PhoneNumber {

    var countryCallingCode = ""
    var number = ""

    /**
     * Code 82 and number 10123 give "+82 10123"; empty fields still give "+ ".
     */
    fun getFormattedText() = "+$countryCallingCode $number"

    /**
     * Copies both values, so later changes to either object do not reach the other.
     */
    fun setPhoneNumber(phoneNumber: PhoneNumber) {
        this.countryCallingCode = phoneNumber.countryCallingCode
        this.number = phoneNumber.number
    }

    internal fun validPhoneNumber() = AppHelpers.isValidPhoneNumber(countryCallingCode, number)

    fun reset() {
        countryCallingCode = ""
        number = ""
    }
}
