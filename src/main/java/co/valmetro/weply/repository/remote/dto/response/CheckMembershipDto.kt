/*
 * Holds a membership-check response that Moshi reads, with each property bound to the JSON key of
 * the same name. A property stays null when its key is missing or null. The checkMembership getter
 * copies these values into a CheckMembership entity.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.CheckMembership

import com.squareup.moshi.Json

class CheckMembershipDto {

    @Json(name = "email")
    var email: String? = null

    @Json(name = "isSignUpEvlera")
    var isSignUpEvlera: Boolean? = null

    @Json(name = "isSignUpCommunity")
    var isSignUpCommunity: Boolean? = null

    @Json(name = "communityIconImgPath")
    var communityIconImgPath: String? = null

    @Json(name = "guideTitle")
    var guideTitle: String? = null

    @Json(name = "guideDescription")
    var guideDescription: String? = null

    /**
     * Builds a new entity on every read. A null field is skipped, so the entity keeps the value
     * its own constructor gave it instead of receiving null.
     */
    val checkMembership: CheckMembership
        get() {
            val checkMembership = CheckMembership()

            if (email != null) {
                checkMembership.email = email!!
            }
            if (isSignUpEvlera != null) {
                checkMembership.isSignUpEvlera = isSignUpEvlera!!
            }
            if (isSignUpCommunity != null) {
                checkMembership.isSignUpCommunity = isSignUpCommunity!!
            }
            if (communityIconImgPath != null) {
                checkMembership.communityIconImgPath = communityIconImgPath!!
            }
            if (guideTitle != null) {
                checkMembership.guideTitle = guideTitle!!
            }
            if (guideDescription != null) {
                checkMembership.guideDescription = guideDescription!!
            }

            return checkMembership
        }

}
