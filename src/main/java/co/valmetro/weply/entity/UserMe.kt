/*
 * Mutable account record holding the ID, access token, name, user key, linked social types and
 * status flags, each starting empty, zero or false.
 */
package co.valmetro.weply.entity

import co.evlera.account.defines.SocialType

class UserMe {

    var accountId: Long = 0L
    var accessToken: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var userKey: String = ""
    var socialTypeList: MutableList<SocialType> = mutableListOf()
    var hasPassword: Boolean = false
    var isEmailSent: Boolean = false
    var isLocationEnabled: Boolean = false
    var validated: Boolean = false
}
