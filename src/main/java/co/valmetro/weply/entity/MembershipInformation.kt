/*
 * Holds a member's artist, country, agreement and verification data; verifiedPhoneNumber checks
 * the nested Verification object.
 */
package co.valmetro.weply.entity

class MembershipInformation {
    var artistId: Long = 0
    var countryCode: String? = null
    var isVisibleCountry: Boolean = false
    var smsAgreement: Agreement? = null
    var verification: Verification? = null
    var officialTitle: String = ""
    var officialDescription: String = ""
    var startedAt: String = ""
    var endedAt: String = ""
    var additionalGiftTitle: String = ""
    var email: String = ""
    var isRequiredSmsVerification: Boolean = true

    /**
     * True only when verification exists, vid is non-blank and phoneNumber.validPhoneNumber()
     * returns true; a null verification or phone number gives false.
     */
    fun verifiedPhoneNumber(): Boolean =
        !(verification?.vid.isNullOrBlank() || verification?.phoneNumber?.validPhoneNumber() != true)

    class Verification {
        var vid: String? = null
        var phoneNumber: PhoneNumber? = null
    }
}
