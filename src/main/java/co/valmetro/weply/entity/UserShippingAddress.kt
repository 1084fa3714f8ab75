/*
 * Holds one user's shipping address record: name parts, a structured address, a phone number, an
 * optional tax identification (TIN), and flags for default status and validity. getName leaves
 * name ordering for a language to CountryNameResolver. tINNAddress puts the TIN abbreviation and
 * code on their own line above the formatted address when a TIN is set. setShippingAddress copies
 * another instance's data in, writing the address and phone through the existing objects' own
 * setters.
 */
package co.valmetro.weply.entity

import androidx.annotation.StringRes
import co.valmetro.weply.R
import app.language2.EvleraLanguage as WeverseLanguage
import naming.CountryNameResolver

class UserShippingAddress {
    var invalidReasonType: InvalidReasonType? = null
    var isBillingAddressUseAvailable = false
    var isDefaultAddress = false
    var isInvalidAddress = false
    var isValidShippingCountry = false
    var tin: TIN? = null
    var userShippingAddressId: Long = 0
    var firstName: String = ""
    var lastName: String = ""
    var address: UserAddress = UserAddress()
    var phoneNumber: PhoneNumber = PhoneNumber()
    var invalidAddressTypes: Map<InvalidAddressType, List<String>> = emptyMap()

    fun getName(evleraLanguage: WeverseLanguage): String =
        CountryNameResolver.formatName(
            evleraLanguage,
            firstName,
            lastName
        )

    // TIN line (if any) followed by the formatted address
    val tINNAddress: String
        get() = this.tin?.let {
            "${it.abbreviation} ${it.code}\n${address.getFormattedText()}"
        } ?: address.getFormattedText()

    enum class InvalidReasonType(@StringRes val nameResId: Int) {
        CHANGED_COUNTRY(R.string.t_shipping_address_list_changed_country),
        NOT_SUPPORTED_SHIPPING_GROUP_COUNTRY(R.string.t_shipping_address_list_not_supported_shipping_group_country),
        CHANGED_REGION(R.string.t_shipping_address_list_changed_region),
        CHANGED_TAX_RATE(R.string.t_shipping_address_list_changed_tax_rate),
        NOT_SUPPORTED_PICKUP_COUNTRY(R.string.t_shipping_address_not_supported_pickup_country)
    }

    /**
     * Each error type carries two sort positions. First and last name swap places between them,
     * with last name first in orderKoJa. Every other type keeps the same rank in both orders.
     */
    enum class InvalidAddressType(val orderKoJa: Int, val orderOther: Int) {
        LAST_NAME_ERROR(0, 1),
        FIRST_NAME_ERROR(1, 0),
        SHIPPING_TIN_ERROR(2, 2),
        ADDRESS_ERROR(3, 3),
        SUB_ADDRESS_ERROR(4, 4),
        LOCALITY_ERROR(5, 5),
        ADMINISTRATIVE_ERROR(6, 6),
        PHONE_NUMBER_ERROR(7, 7)
    }

    data class TIN(var abbreviation: String? = null, var code: String? = null)

    /**
     * Copies only the names, default flag, id, address, phone number and TIN. The validity flags,
     * invalidReasonType and invalidAddressTypes keep their current values. The TIN reference is
     * shared, not copied, so a change to its var fields shows in both instances.
     */
    fun setShippingAddress(userShippingAddress: UserShippingAddress) {
        this.firstName = userShippingAddress.firstName
        this.lastName = userShippingAddress.lastName
        this.isDefaultAddress = userShippingAddress.isDefaultAddress
        this.userShippingAddressId = userShippingAddress.userShippingAddressId
        this.address.setAddress(userShippingAddress.address)
        this.phoneNumber.setPhoneNumber(userShippingAddress.phoneNumber)
        this.tin = userShippingAddress.tin
    }
}
