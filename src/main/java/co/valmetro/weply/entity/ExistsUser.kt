package co.valmetro.weply.entity

import java.util.ArrayList
import t7.SocialType

/**
 * Stays false with an empty list until filled in.
 */
class ExistsUser {
    var isValidated = false
    var isExisted = false
    var socialTypeList: List<SocialType> = ArrayList()
}
