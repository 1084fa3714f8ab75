/*
 * Builds a UserMe entity from the account response by copying each non-null field onto a newly
 * created UserMe. Where the JSON omits a key, the entity keeps its default. Social type names are
 * matched to SocialType constants one at a time and appended to the entity's list in response
 * order.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.UserMe
import com.squareup.moshi.Json
import logging.Logger2
import co.evlera.account.defines.SocialType

class UserMeDto {
    @Json(name = "accessToken") var accessToken: String? = null
    @Json(name = "accountId") var accountId: Long? = null
    /**
     * The JSON key isEmailSent is read into emailSent and later written to isEmailSent on the
     * entity.
     */
    @Json(name = "isEmailSent") var emailSent: Boolean? = null
    @Json(name = "firstName") var firstName: String? = null
    @Json(name = "lastName") var lastName: String? = null
    @Json(name = "isLocationEnabled") var locationEnabled: Boolean? = null
    @Json(name = "socialTypes") var socialTypes: List<String>? = null
    @Json(name = "validated") var validated: Boolean? = null
    @Json(name = "userKey") var userKey: String? = null
    @Json(name = "hasPassword") var hasPassword: Boolean? = null

    fun getUserMe(): UserMe {
        val userMe = UserMe().also {
            accountId?.let { accountId -> it.accountId = accountId }
            accessToken?.let { accessToken -> it.accessToken = accessToken }
            emailSent?.let { emailSent -> it.isEmailSent = emailSent }
            locationEnabled?.let { locationEnabled -> it.isLocationEnabled = locationEnabled }
            firstName?.let { firstName -> it.firstName = firstName }
            lastName?.let { lastName -> it.lastName = lastName }
            socialTypes?.let { socialTypes ->
                for (type in socialTypes) {
                    // A name that is not a SocialType constant makes valueOf throw. The exception
                    // is caught, that name is skipped, and the remaining names are still
                    // processed.
                    try {
                        it.socialTypeList.add(SocialType.valueOf(type))
                    } catch (e: Exception) {
                        e.toString()
                        Logger2.log(emptyArray<Any>())
                    }
                }
            }
            validated?.let { validated -> it.validated = validated }
            userKey?.let { userKey -> it.userKey = userKey }
            hasPassword?.let { hasPassword -> it.hasPassword = hasPassword }
        }
        return userMe
    }
}
