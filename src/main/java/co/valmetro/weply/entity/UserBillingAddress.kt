/*
 * Holds one billing address record: name, address, phone number, validity flags and per-type error
 * lists. The display name is built by CountryNameResolver for a given language. setBillingAddress
 * copies another record's data into the existing address and phone objects.
 */
package co.valmetro.weply.entity

import app.language2.EvleraLanguage
import naming.CountryNameResolver

class UserBillingAddress {
    var isDefaultAddress: Boolean = false
    var isInvalidAddress: Boolean = false
    var isValidBillingCountry: Boolean = false
    var userBillingAddressId: Long = 0L
    var firstName: String = ""
    var lastName: String = ""
    var address: UserAddress = UserAddress()
    var phoneNumber: PhoneNumber = PhoneNumber()

    var invalidAddressTypes: Map<InvalidAddressType, List<String>> = mapOf()

    fun getName(evleraLanguage: EvleraLanguage): String =
        CountryNameResolver.getFullName(evleraLanguage, firstName, lastName)

    /**
     * orderKoJa ranks LAST_NAME_ERROR first, while orderOther ranks FIRST_NAME_ERROR first. The
     * other entries keep the same rank in both orders.
     */
    enum class InvalidAddressType(
        val orderKoJa: Int,
        val orderOther: Int
    ) {
        LAST_NAME_ERROR(0, 1),
        FIRST_NAME_ERROR(1, 0),
        ADDRESS_ERROR(2, 2),
        SUB_ADDRESS_ERROR(3, 3),
        PHONE_NUMBER_ERROR(4, 4);
    }

    /**
     * Does not copy isInvalidAddress, isValidBillingCountry or invalidAddressTypes. The address is
     * copied field by field, so this.address stays the same instance.
     */
    fun setBillingAddress(userBillingAddress: UserBillingAddress) {
        this.firstName = userBillingAddress.firstName
        this.lastName = userBillingAddress.lastName
        this.isDefaultAddress = userBillingAddress.isDefaultAddress
        this.userBillingAddressId = userBillingAddress.userBillingAddressId
        address.setAddress(userBillingAddress.address)
        phoneNumber.setPhoneNumber(userBillingAddress.phoneNumber)
    }
}
