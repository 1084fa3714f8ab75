/*
 * Holds a contact record with an email, name parts, a phone number and a default-sender flag.
 * getName formats the name for a language through CountryNameResolver. setSyvaZa copies every
 * field from another instance, passing the phone number through setPhoneNumber on the existing
 * object.
 */
package co.valmetro.weply.entity

import app.language2.EvleraLanguage as WeverseLanguage
import naming.CountryNameResolver

class UserSyvaZa {
    var email = ""
    var firstName = ""
    var lastName = ""
    var isDefaultSender = false
    var userSyvaZaId: Long = 0
    var phoneNumber = PhoneNumber()

    fun getName(evleraLanguage: WeverseLanguage): String {
        return CountryNameResolver.formatName(evleraLanguage, firstName, lastName)
    }

    fun setSyvaZa(userSyvaZa: UserSyvaZa) {
        this.email = userSyvaZa.email
        this.firstName = userSyvaZa.firstName
        this.lastName = userSyvaZa.lastName
        this.isDefaultSender = userSyvaZa.isDefaultSender
        this.userSyvaZaId = userSyvaZa.userSyvaZaId
        this.phoneNumber.setPhoneNumber(userSyvaZa.phoneNumber)
    }
}
