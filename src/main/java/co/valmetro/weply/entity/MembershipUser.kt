/*
 * Mutable holder for a membership user's names, gender, email, phone number and country code, with
 * a gender label lookup and a combined phone check.
 */
package co.valmetro.weply.entity

import android.content.Context
import co.valmetro.weply.R

class MembershipUser {
    var firstName: String? = null
    var lastName: String? = null
    var secondFirstName: String? = null
    var secondLastName: String? = null
    var gender: Gender? = null
    var email: String? = null
    var phoneNumber: PhoneNumber = PhoneNumber()
    var countryCode: String? = null
    var vid: String? = null
    var validPhoneNumber: Boolean = false

    enum class Gender {
        FEMALE, MALE, UNKNOWN;

        fun getName(context: Context): String {
            // Array entries must follow the enum order; an array with fewer than three entries
            // throws for the later constants.
            return context.resources.getStringArray(R.array.t_select_gender)[ordinal]
        }
    }

    fun verifiedPhoneNumber(): Boolean {
        return validPhoneNumber && phoneNumber.validPhoneNumber()
    }

}
