/*
 * Configuration subclass with names, a validation flag, an access token and social types, starting
 * null, false or empty.
 */
package co.valmetro.weply.entity

import java.util.ArrayList
import co.evlera.account.defines.SocialType

class LoginUser : Configuration() {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var validated = false
    var accessToken: String? = null
    var socialTypeList: MutableList<SocialType> = ArrayList()
}
