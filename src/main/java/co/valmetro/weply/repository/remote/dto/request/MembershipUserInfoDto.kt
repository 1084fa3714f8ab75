/*
 * Builds a request body for a membership user's profile from a MembershipUser entity. The from
 * factory copies the names, country code, vid and gender across, and attaches a phone number only
 * when the caller asks for one.
 */
package co.valmetro.weply.repository.remote.dto.request

import co.valmetro.weply.entity.MembershipUser

data class MembershipUserInfoDto(
    var countryCode: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    val furiganaFirstName: String? = null,
    val furiganaLastName: String? = null,
    var gender: String? = null,
    var phoneNumber: PhoneNumberDto? = null,
    var vid: String?,
) {
    companion object {
        /**
         * When isRequiredPhoneNumber is false, phoneNumber stays null and the user's number is
         * never read.
         */
        fun from(membershipUser: MembershipUser, isRequiredPhoneNumber: Boolean): MembershipUserInfoDto {
            val phoneNumberDto =
                if (isRequiredPhoneNumber) {
                    val phoneNumber = membershipUser.phoneNumber
                    PhoneNumberDto(countryCallingCode = phoneNumber.countryCallingCode, number = phoneNumber.number)
                } else {
                    null
                }

            return MembershipUserInfoDto(
                countryCode = membershipUser.countryCode,
                firstName = membershipUser.firstName,
                lastName = membershipUser.lastName,
                furiganaFirstName = membershipUser.secondFirstName,
                furiganaLastName = membershipUser.secondLastName,
                gender = membershipUser.gender?.name,
                phoneNumber = phoneNumberDto,
                vid = membershipUser.vid
            )
        }
    }
}
