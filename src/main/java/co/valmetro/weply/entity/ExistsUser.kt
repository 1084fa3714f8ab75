/*
 * Mutable result of a check on whether a user exists, listing the linked social types.
 */
package co.valmetro.weply.entity

import java.util.ArrayList
import co.evlera.account.defines.SocialType

class ExistsUser {
    var isValidated = false
    var isExisted = false
    var socialTypeList: MutableList<SocialType> = ArrayList()
}
